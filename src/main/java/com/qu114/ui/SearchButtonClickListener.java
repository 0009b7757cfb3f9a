/*
 * Starts a search for the current input text when the search button is clicked. The reply goes to
 * SearchButtonCallback, which decides which list screen opens.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.SoSearchTask;

/**
 * 搜索按钮的监听重写
 *
 */
final class SearchButtonClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchButtonClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        new SoSearchTask(new SearchButtonCallback(this)).execute(activity.searchInput.getText().toString());
    }

}
