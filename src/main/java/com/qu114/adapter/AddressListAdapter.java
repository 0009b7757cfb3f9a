/*
 * Turns a list of strings into rows that each show one string in a text view over a selector
 * background. getView inflates the row layout only for a new view and stores its two child views
 * in an AddressViewHolder set as the view's tag. A recycled view gets that holder back from the
 * tag, and the string at the position is then bound.
 */
package com.qu114.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qu114.R;

import java.util.ArrayList;

public final class AddressListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<String> items;

	public AddressListAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list gives zero rows, so the adapter can be built before the data arrives.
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
		AddressViewHolder holder = null;
		if (convertView == null) {
			// Passing a null root means the row's own XML layout params are not resolved against
			// the parent.
			convertView = inflater.inflate(R.layout.item_kind2list, null);
			
			holder = new AddressViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.addr_name);
			holder.layout = (RelativeLayout)convertView.findViewById(R.id.addr2layout);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		holder.textView.setText(items.get(position));
		// The selector background is set on every bind, not only when the view is created.
		holder.layout.setBackgroundResource(R.drawable.gridviewseletor);
		
		return convertView;
	}

}
