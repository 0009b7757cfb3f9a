/*
 * Empties the search input when the clear button is clicked. Nothing else, such as history or
 * stored filters, is changed.
 */
package com.qu114.ui;

import android.view.View;

final class SearchClearTextClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClearTextClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.searchInput.setText("");
    }

}
