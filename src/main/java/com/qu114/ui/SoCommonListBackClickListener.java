/*
 * Finishes the result list activity when the back arrow is clicked. No other state is changed.
 */
package com.qu114.ui;

import android.view.View;

/**
 * 返回箭头按钮的点击事件
 *
 */
final class SoCommonListBackClickListener implements View.OnClickListener {

    final SoCommonListActivity activity;

    SoCommonListBackClickListener(final SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }

}
