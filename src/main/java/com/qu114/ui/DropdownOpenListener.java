/*
 * Opens the category popup below the kind button with the AnimTop2 animation; a click while it is
 * already showing does nothing.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.R;

final class DropdownOpenListener implements View.OnClickListener{
	final CommonListActivity activity;
	
	DropdownOpenListener(CommonListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.levelPopup.isShowing()) {
			activity.levelPopup.setAnimationStyle(R.style.AnimTop2);
			activity.levelPopup.showAsDropDown(activity.kindButton, 0, 0);
		}
	}
}
