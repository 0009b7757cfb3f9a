/*
 * Holds one city row's header and name TextViews so CityListAdapter can rebind recycled rows
 * without searching the view tree.
 */
package com.qu114.ui;

import android.widget.TextView;

final class CityViewHolder{
	final CityListAdapter adapter;
	
	TextView alphaView;
	TextView nameView;

	CityViewHolder(CityListAdapter adapter) {
		this.adapter = adapter;
	}
}
