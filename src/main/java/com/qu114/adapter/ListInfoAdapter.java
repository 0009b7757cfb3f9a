/*
 * Shows ListInfo records as rows with a title, address, content, time and thumbnail. For each row,
 * getView reuses or creates a ListInfoViewHolder and then colours the title. The title is grey
 * when the record's id appears in the "info" string of the private "history" preferences, and
 * black otherwise. Thumbnails come from a BitmapCache owned by the adapter: a bitmap it returns at
 * once is shown, otherwise the logo is shown until the ListImageCallback, when called, sets the
 * loaded image.
 */
package com.qu114.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.model.ListInfo;
import com.qu114.util.BitmapCache;

import java.util.ArrayList;

public final class ListInfoAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ListInfo> items;
	private BitmapCache imageLoader;
	private int selectedIndex = -1;
	private SharedPreferences prefs;

	public ListInfoAdapter(Context context, ArrayList<ListInfo> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = new BitmapCache();
		// The preferences are opened once here, but getView reads the current "info" value on
		// every bind. Ids added to the history therefore show grey as soon as their rows are
		// redrawn.
		prefs = context.getSharedPreferences("history", Context.MODE_PRIVATE);
	}
	
	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListInfoViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_common, null);
			
			holder = new ListInfoViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.house_title);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.house_address);
			holder.contentView = (TextView) convertView.findViewById(R.id.house_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.house_time);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.houseimg);
			convertView.setTag(holder);
		} else {

			holder = (ListInfoViewHolder) convertView.getTag();
		}

		// 标题 根据浏览记录显示 已浏览 颜色变灰
		String infoID = items.get(position).getInfo_id();
		// A missing key gives "", and then the check below never matches, so every title is black.
		String infoIDS = prefs.getString("info", "");
		// A row counts as viewed when its id is one of the entries of the stored "info" string.
		if (("," + infoIDS).indexOf("," + infoID + ",") != -1) {
			// Example: a stored "12,34," becomes ",12,34,", which contains ",34,", so id "34" is
			// grey. Id "3" stays black because only whole comma-bounded entries match, and an
			// entry stored without a trailing comma is not found.
			holder.titleView.setTextColor(Color.GRAY);
			holder.titleView.setText(items.get(position).getTitle());
		} else {
			holder.titleView.setTextColor(Color.BLACK);
			holder.titleView.setText(items.get(position).getTitle());
		}

		// 详细地址
		holder.addressView.setText(items.get(position).getAddressname());
		holder.contentView.setText(items.get(position).getInfo_content());
		holder.timeView.setText(items.get(position).getInfotime());
		
		String imgurl = items.get(position).getListvideo();
		// A null or empty URL skips the loader and shows the logo.
		if (imgurl != null && !"".equals(imgurl)) {
			Bitmap bitmap = imageLoader.loadBitmap(holder.imageView, imgurl, new ListImageCallback(this));
			// Both branches set an image, so a recycled row never keeps the previous row's picture
			// from this bind.
			if (bitmap != null)
				holder.imageView.setImageBitmap(bitmap);
			else
				holder.imageView.setImageResource(R.drawable.imagelogo);
			
		} else {
			holder.imageView.setImageResource(R.drawable.imagelogo);
		}

		return convertView;
	}
}
