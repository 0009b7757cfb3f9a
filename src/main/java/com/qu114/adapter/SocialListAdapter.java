/*
 * Shows ListInfo records as text-only rows with a title, address and time. getView reuses or
 * creates a SocialViewHolder through the view tag. It then colours the title grey when the
 * record's id is listed in the "info" value of the private "history" preferences, and black
 * otherwise. These rows show no images.
 */
package com.qu114.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.model.ListInfo;
import com.qu114.util.BitmapCache;

import java.util.ArrayList;

public final class SocialListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<ListInfo> items;
	private SharedPreferences prefs;

	
	public SocialListAdapter(Context context, ArrayList<ListInfo> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		@SuppressWarnings("unused")
		BitmapCache imageLoader = new BitmapCache();
		// This is the same preferences file and key that ListInfoAdapter reads, so both lists grey
		// out the same viewed records.
		prefs = context.getSharedPreferences("history", Context.MODE_PRIVATE);
	}
	

	@Override
	public final int getCount() {
		// A null list gives zero rows.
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
		SocialViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_socommon, null);
			
			holder = new SocialViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.house_title);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.house_address);
			holder.timeView = (TextView) convertView.findViewById(R.id.house_time);
			convertView.setTag(holder);
		} else {

			holder = (SocialViewHolder) convertView.getTag();
		}

		// 标题 根据浏览记录显示 已浏览 颜色变灰
		String infoID = items.get(position).getInfo_id();
		// The value is read again on each bind, and a missing key gives "", so no title is greyed.
		String infoIDS = prefs.getString("info", "");
		// A row counts as viewed when its id is one of the entries of the stored "info" string; both
		// branches set a colour so recycled rows are reset.
		if (("," + infoIDS).indexOf("," + infoID + ",") != -1) {
			// Example: with "7,15," stored, the searched text is ",7,15,". Id "15" matches ",15,",
			// but "5" does not, because ",5," is not present.
			holder.titleView.setTextColor(Color.GRAY);
			holder.titleView.setText(items.get(position).getTitle());
		} else {
			holder.titleView.setTextColor(Color.BLACK);
			holder.titleView.setText(items.get(position).getTitle());
		}

		// 详细地址
		holder.addressView.setText(items.get(position).getAddressname());
		holder.timeView.setText(items.get(position).getInfotime());
		
		return convertView;
	}
}
