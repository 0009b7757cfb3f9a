/*
 * Copies the clicked history word into the search input. position indexes historyWords, so the
 * list view must be bound to that same list.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击搜索历史条目的回调，把条目文字填入搜索框
 *
 */
final class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchSuggestItemClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view,
                                  final int position,
                                  final long id) {
        activity.searchInput.setText(activity.historyWords.get(position));
    }

}
