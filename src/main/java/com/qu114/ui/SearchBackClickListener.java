/*
 * Finishes the search activity when the back arrow is clicked. Nothing else is saved or reset.
 */
package com.qu114.ui;

import android.view.View;

/**
 * 返回箭头按钮的回调重写
 *
 */
final class SearchBackClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchBackClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }

}
