/*
 * Lists strings and highlights one chosen row. setSelectedIndex records the chosen position, and
 * each getView compares its own position with it. The matching row is painted blue on light grey,
 * and every other row black on transparent. The highlight moves only when rows are bound again.
 */
package com.qu114.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qu114.R;

import java.util.ArrayList;

public final class SelectableListAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> items = null;
	LayoutInflater inflater;
	/**
	 * -1 matches no position, so nothing is highlighted until a selection is set.
	 */
	private int selectedIndex = -1; // 选中项

	/**
	 * @param selectedIndex the selectedIndex to set
	 */
	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public SelectableListAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		
	}

	public final int getCount() {
		// Precondition: items must not be null, because size() is called on it directly.
		return items.size();
	}

	public final Object getItem(int position) {
		// Returns the boxed position itself, not the string at that position.
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		SelectableViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mylist_item, null);

			holder = new SelectableViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.textview);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.colorlayout);
			convertView.setTag(holder);
		} else {
			holder = (SelectableViewHolder) convertView.getTag();
		}

		// Both branches set colours, so a recycled view that was highlighted is reset when it is
		// bound to another row.
		if (selectedIndex == position) {
			holder.textView.setTextColor(Color.BLUE);
			holder.layout.setBackgroundColor(Color.LTGRAY);
		} else {
			holder.textView.setTextColor(Color.BLACK);
			holder.layout.setBackgroundColor(Color.TRANSPARENT);
		}

		holder.textView.setText(items.get(position));

		return convertView;
	}
}
