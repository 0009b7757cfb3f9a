/*
 * Shows one image per URL string in a waterfall list. getView reuses a recycled view or inflates
 * the image layout, then looks up its ImageView. It asks the adapter's BitmapCache for the URL's
 * bitmap, passing a WaterfallImageCallback that sets the image when it is called. Whatever bitmap
 * the adapter holds is then shown.
 */
package com.qu114.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qu114.R;
import com.qu114.util.BitmapCache;

import java.util.List;

public final class WaterfallAdapter extends BaseAdapter {

	List<String> items;
	Context context;
	Bitmap bitmap = null;
	private BitmapCache imageLoader;

	public WaterfallAdapter(List<String> itemList ,Context context) {
		this.items = itemList;
		this.context = context;
		this.imageLoader = new BitmapCache();
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Items are not exposed: getItem gives null and every item id is 0.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public int getItemViewType(int position) {
		// There is a single view type, so any recycled view can be bound to any position.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.img, null);
		}
		// No holder is kept, so the ImageView is looked up on every bind.
		ImageView iv = (ImageView) convertView.findViewById(R.id.waterfall_image);
		String image = items.get(position);
		
		if(image != null && !"".equals(image))
			bitmap = imageLoader.loadBitmap(iv, image, new WaterfallImageCallback(this));

		iv.setImageBitmap(bitmap);
		return convertView;
	}
}
