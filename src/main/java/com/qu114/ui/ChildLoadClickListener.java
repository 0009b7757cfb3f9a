/*
 * On click, starts an item-list request for the filters currently stored in preferences and
 * reports it to ChildLoadCallback.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.ItemListTask;

final class ChildLoadClickListener implements View.OnClickListener {
	final CommonListActivity activity;
	
	ChildLoadClickListener(CommonListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ItemListTask itemListTask = new ItemListTask(new ChildLoadCallback(this));
		// Twelve arguments in fixed order: ten stored preference strings, then the literals "1"
		// and "10"; city_code falls back to "GZ" when unset and the others to empty strings.
		itemListTask.execute(activity.prefs.getString("strChildUrl", ""),
				activity.prefs.getString("iChildId", ""),
				activity.prefs.getString("city_code", "GZ"),
				activity.prefs.getString("strDisUrl", ""),
				activity.prefs.getString("strAreaUrl", ""),
				activity.prefs.getString("strDisName", ""),
				activity.prefs.getString("strAreaName", ""),
				activity.prefs.getString("iLevelId", ""),
				activity.prefs.getString("strCatUrl", ""),
				activity.prefs.getString("strCatName", ""),
				"1",
				"10");
	}
}
