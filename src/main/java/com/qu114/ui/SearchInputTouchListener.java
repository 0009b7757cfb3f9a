/*
 * On any touch, makes the search input focusable in touch mode and removes its hint. Returning
 * false leaves the touch to the default handling.
 */
package com.qu114.ui;

import android.view.MotionEvent;
import android.view.View;

final class SearchInputTouchListener implements View.OnTouchListener {

    final SearchActivity activity;

    SearchInputTouchListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        activity.searchInput.setFocusableInTouchMode(true);
        activity.searchInput.setHint("");
        return false;
    }

}
