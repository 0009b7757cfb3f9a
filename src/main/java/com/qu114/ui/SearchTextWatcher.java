/*
 * After each edit of the search input, shows the clear button only while there is text, and starts
 * a suggestion search for the new text that SearchSuggestCallback handles.
 */
package com.qu114.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.qu114.request.SoSearchTask;

final class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
                                        final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start,
                                    final int before, final int count) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        if (activity.searchInput.getText().toString() == null
                || activity.searchInput.getText().toString().equals("")) {
            // INVISIBLE keeps the button's space in the layout.
            activity.clearInputButton.setVisibility(View.INVISIBLE);
        } else {
            activity.clearInputButton.setVisibility(View.VISIBLE);
        }
        // A request starts on every change, including when the text is cleared to empty.
        new SoSearchTask(new SearchSuggestCallback(this)).execute(activity.searchInput.getText().toString());
    }

}
