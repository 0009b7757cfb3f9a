/*
 * Backs a grid menu with two parallel arrays, which give a name and an icon resource id for each
 * cell. A new cell is inflated, plays a scale animation and gets a GridMenuViewHolder as its tag.
 * A recycled cell reuses that holder, so the animation plays only when a cell view is first
 * created. Each bind sets the name, icon and selector background for the position.
 */
package com.qu114.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qu114.R;

public final class GridMenuAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private int[] icons;
	private String[] names;

	public GridMenuAdapter(Context context, String[] names, int[] icons) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.names = names;
		this.icons = icons;
	}

	@Override
	public final int getCount() {
		// The count comes from names alone, so icons must be at least as long or binding the last
		// cells throws ArrayIndexOutOfBoundsException.
		return names != null ? names.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		return names[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GridMenuViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gridview_item, null);
			// The animation starts only in the creation branch, so scrolling back over recycled
			// cells does not replay it.
			Animation scaleAnim = AnimationUtils.loadAnimation(context, R.anim.my_scale_action);
			convertView.startAnimation(scaleAnim);
			
			holder = new GridMenuViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.imageView = (ImageView) convertView.findViewById(R.id.img);
			holder.gridLayout = (LinearLayout)convertView.findViewById(R.id.gridviewlayout);
			convertView.setTag(holder);
		} else {

			holder = (GridMenuViewHolder) convertView.getTag();
		}

		holder.nameView.setText(names[position]);
		holder.imageView.setImageResource(icons[position]);
		holder.gridLayout.setBackgroundResource(R.drawable.gridview_selector);
		

		return convertView;
	}

}
