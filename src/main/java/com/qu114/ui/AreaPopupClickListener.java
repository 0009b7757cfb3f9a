/*
 * Opens the activity's left filter popup as a drop-down under the area button when it is clicked,
 * and does nothing while that popup is already showing.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.R;

/**
 * 选择地区的按钮点击触发事件
 *
 */
final class AreaPopupClickListener implements View.OnClickListener {

    final SoCommonListActivity activity;

    AreaPopupClickListener(final SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (!activity.leftFilterPopup.isShowing()) {
            activity.leftFilterPopup.setAnimationStyle(R.style.AnimTop2);
            activity.leftFilterPopup.showAsDropDown(activity.areaButton, 0, 0);
        }
    }
}
