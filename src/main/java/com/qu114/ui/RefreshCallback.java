/*
 * Listener for a refresh that replaces the whole list. While it runs, refreshing is true and pull
 * loading is off. onResult clears the items, reparses them from the JSON and installs a new
 * adapter. It then stamps refreshTime with the full date and time, resets the page counter and
 * ends the refresh state.
 */
package com.qu114.ui;

import com.qu114.adapter.ListInfoAdapter;
import com.qu114.request.ItemListListener;

import java.util.Calendar;

final class RefreshCallback implements ItemListListener{
	final CommonListActivity activity;
	
	RefreshCallback(CommonListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		System.out.println("start refresh");
		activity.refreshing = true;
		activity.xListView.disablePullLoad();
	}

	@Override
	public final void onResult(String json) {
		System.out.println("end refresh");
		// The old items are dropped first, so only the newly parsed ones remain.
		activity.items.clear();
		CommonListActivity.handleLoadResult(activity, json);
		activity.adapter = new ListInfoAdapter(activity.getApplicationContext(), activity.items);
		activity.xListView.setAdapter(activity.adapter);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int minute = calendar.get(Calendar.MINUTE);
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		String seconds;
		int second = calendar.get(Calendar.SECOND);
		if (second < 10) {
			seconds = "0" + second;
		}else {
			seconds = String.valueOf(second);
		}
		// MONTH is zero-based, hence the +1. The hour is on the 24-hour clock and minutes are padded.
		activity.refreshTime = year+"-"+month+"-"+day+" "+hours+":"+(minute < 10 ? "0" : "")+minute+":"+seconds;
		// Page 1 has just been fetched, so the next paged load asks for page 2.
		activity.page = 2;
		activity.finishLoad();
		// refreshing is reset only after finishLoad, so it is still true during that call.
		activity.refreshing = false;
	}
}
