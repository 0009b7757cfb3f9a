/*
 * Listener for an item-list load that keeps the current items and adapter. onStart shows the top
 * spinner and turns off pull loading. onResult passes the JSON to the activity's shared parser,
 * hides the spinner and stores the finish time in refreshTime as a time of day without a date.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.ItemListListener;

import java.util.Calendar;

final class LoadingCallback implements ItemListListener{
	final CommonListActivity activity;
	
	LoadingCallback(CommonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		System.out.println("start loading");
		activity.topLoading.setVisibility(View.VISIBLE);
		activity.xListView.disablePullLoad();
	}

	@Override
	public final void onResult(String json) {
		// Unlike the other callbacks, this one neither clears items nor sets a new adapter, so the
		// existing adapter is kept.
		CommonListActivity.handleLoadResult(activity, json);
		activity.topLoading.setVisibility(View.GONE);
		Calendar calendar = Calendar.getInstance();
		int minute = calendar.get(Calendar.MINUTE);
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		String seconds;
		int second = calendar.get(Calendar.SECOND);
		if (second < 10) {
			seconds = "0" + second;
		}else {
			seconds = String.valueOf(second);
		}
		// 24-hour clock with minutes and seconds zero-padded, so 15:05:07 reads 15:05:07.
		activity.refreshTime = hours + ":" + (minute < 10 ? "0" : "") + minute + ":" + seconds;
	}		
}
