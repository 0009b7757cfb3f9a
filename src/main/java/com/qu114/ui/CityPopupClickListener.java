/*
 * Opens the activity's right filter popup as a drop-down under the kind button when it is clicked,
 * and does nothing while that popup is already showing.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.R;

/**
 * 筛选按钮的点击触发事件，弹出对应的下拉框
 *
 */
final class CityPopupClickListener implements View.OnClickListener {

    final SoCommonListActivity activity;

    CityPopupClickListener(final SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (!activity.rightFilterPopup.isShowing()) {
            activity.rightFilterPopup.setAnimationStyle(R.style.AnimTop2);
            activity.rightFilterPopup.showAsDropDown(activity.kindButton, 0, 0);
        }
    }

}
