/*
 * Lists strings in single-text rows that are always drawn black. getView inflates a row only for a
 * new view and keeps a SubListViewHolder in its tag for when the view is recycled. It then sets
 * the text for the position.
 */
package com.qu114.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qu114.R;

import java.util.ArrayList;

public final class SubListAdapter extends BaseAdapter {

	ArrayList<String> items;
	Context context;
	LayoutInflater layoutInflater;

	public SubListAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		// The LAYOUT_INFLATER_SERVICE lookup yields the same inflater that LayoutInflater.from
		// would return.
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		// Precondition: items must not be null, because the count is read straight from it.
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		SubListViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.sublist_item, null);
			holder = new SubListViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.textview1);
			convertView.setTag(holder);
		} else {
			holder = (SubListViewHolder) convertView.getTag();
		}

		holder.textView.setText(items.get(position));
		// The colour is set on every bind, so recycled rows are always black.
		holder.textView.setTextColor(Color.BLACK);

		return convertView;
	}
}
