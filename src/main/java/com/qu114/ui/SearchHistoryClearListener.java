/*
 * Clears the search history when clicked. The stored "history" string becomes empty, the in-memory
 * list is emptied, and a new adapter over the empty list is bound to the history view.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.qu114.R;

final class SearchHistoryClearListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchHistoryClearListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        ArrayAdapter<String> adapter;
        // This writes to historyPrefs, not commonPrefs.
        activity.prefsEditor = activity.historyPrefs.edit();
        activity.prefsEditor.putString("history", "");
        activity.prefsEditor.commit();
        activity.historyWords.clear();
        adapter = new ArrayAdapter<String>(activity.getApplicationContext(),
                R.layout.autotext_item, R.id.autotext_title, activity.historyWords);
        activity.historyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
