/*
 * Adapter for the alphabetic city list that also builds the index the side letter bar jumps
 * through. The constructor walks the cities and records where each new getNameSort key first
 * appears, in cityList.indexMap by key and in cityList.letters by position; CityListIndexListener
 * reads both. getView draws a header on the same first-of-group rows, so headers and index targets
 * agree. Groups only form correctly when equal keys sit next to each other in the list.
 */
package com.qu114.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.model.CityModel;

import java.util.HashMap;
import java.util.List;

final class CityListAdapter extends BaseAdapter {
	final CityList cityList;
	private LayoutInflater inflater;
	private List <CityModel> cities;

	public CityListAdapter(CityList cityList, Context context, List<CityModel> cities) {
		this.cityList = cityList;
		this.inflater = LayoutInflater.from(context);
		this.cities = cities;
		// The CityList's index is rebuilt each time an adapter is made, so it tracks this
		// adapter's list.
		cityList.indexMap = new HashMap<String, Integer>();
		cityList.letters = new String[cities.size()];
		for (int i = 0; i < cities.size(); i ++) {
			String currentName = cities.get(i).getNameSort();
			// The first row is compared with a single space so that it starts a group unless its
			// own key is a single space.
			String previousName = i-1 >= 0 ? cities.get(i-1).getNameSort() : " ";
			if (!previousName.equals(currentName)) {
				String name = cities.get(i).getNameSort();
				cityList.indexMap.put(name, i);
				// letters is as long as the list and holds a value only at group starts; other
				// slots stay null. For example, keys A, A, B give indexMap {A=0, B=2} and letters
				// [A, null, B].
				cityList.letters[i] = name;
			}
		}
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder;
		if (convertView == null) {
			// A row is inflated only when no recycled view is offered, and its two TextViews are
			// cached in a CityViewHolder tag so reused rows skip findViewById.
			convertView = inflater.inflate(R.layout.list_item1, null);
			viewHolder = new CityViewHolder(this);
			viewHolder.alphaView = (TextView)convertView.findViewById(R.id.alpha);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.name);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}
		viewHolder.nameView.setText(cities.get(position).getCityName());
		String currentName = cities.get(position).getNameSort();
		String previousName = (position-1 >= 0) ? cities.get(position-1).getNameSort() : " ";
		// The header appears only when the key differs from the previous row's, and it must be
		// hidden explicitly otherwise because the row may be recycled from one that showed a
		// header.
		if (!previousName.equals(currentName)) {
			viewHolder.alphaView.setVisibility(View.VISIBLE);
			viewHolder.alphaView.setText(currentName);
		}else {
			viewHolder.alphaView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
