/*
 * Opens the area popup below the area button with the AnimTop2 animation, ignoring clicks while it
 * is already showing.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.R;

final class SecondDropdownOpenListener implements View.OnClickListener{
	final CommonListActivity activity;
	
	SecondDropdownOpenListener(CommonListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.areaPopup.isShowing()) {
			activity.areaPopup.setAnimationStyle(R.style.AnimTop2);
			activity.areaPopup.showAsDropDown(activity.areaButton, 0, 0);
		}
	}
}
