/*
 * Reports the item-list request fired by ChildLoadClickListener. onStart shows the loading bar,
 * hides the retry view and turns off pull loading while the request runs. onResult hands the JSON
 * to the activity to fill its items, swaps in a new adapter over them, and stores the finish time
 * in refreshTime as a date and time string.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.adapter.ListInfoAdapter;
import com.qu114.request.ItemListListener;

import java.util.Calendar;

final class ChildLoadCallback implements ItemListListener {
	final ChildLoadClickListener parent;
	
	ChildLoadCallback(ChildLoadClickListener parent){
		this.parent = parent;
	}

	@Override
	public final void onStart() {
		parent.activity.loadingBar.setVisibility(View.VISIBLE);
		parent.activity.retryView.setVisibility(View.GONE);
		parent.activity.xListView.disablePullLoad();
	}
	
	@Override
	public final void onResult(String json) {
		CommonListActivity.handleLoadResult(parent.activity, json);
		parent.activity.adapter = new ListInfoAdapter(parent.activity.getApplicationContext(), parent.activity.items);
		parent.activity.xListView.setAdapter(parent.activity.adapter);
		// Calendar.getInstance uses the device's default time zone and locale.
		Calendar calendar = Calendar.getInstance();
		int minutes = calendar.get(Calendar.MINUTE);
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		String seconds;
		int second = calendar.get(Calendar.SECOND);
		// Seconds are zero-padded here, so 7 becomes "07"; the month and day are not padded, so 5
		// March reads 3-5.
		if (second < 10) {
			seconds = "0" + second;
		}else {
			seconds = String.valueOf(second);
		}
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Format is year-month-day hours:minutes:seconds. MONTH is zero-based, hence the +1. The
		// hour is on the 24-hour clock and minutes are padded.
		parent.activity.refreshTime = year+"-"+month+"-"+day+" "+hours+":"+(minutes < 10 ? "0" : "")+minutes+":"+seconds;
	}

}
