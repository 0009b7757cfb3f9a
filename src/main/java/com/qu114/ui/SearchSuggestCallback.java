/*
 * Turns the reply of the search that runs on each text change into drop-down suggestions for the
 * search input. Each result's keyword goes into a new wordList, which an ArrayAdapter binds to the
 * input.
 */
package com.qu114.ui;

import android.widget.ArrayAdapter;

import com.qu114.R;
import com.qu114.model.SoDataModel;
import com.qu114.request.SoSearchListener;

import java.util.ArrayList;

final class SearchSuggestCallback implements SoSearchListener {

    final SearchTextWatcher owner;

    SearchSuggestCallback(final SearchTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(final ArrayList<SoDataModel> result) {
        ArrayAdapter<String> adapter;
        // A null reply, or one with at most one result, leaves the earlier suggestions in place.
        if (result == null || result.size() <= 1) {
            return;
        }

        owner.activity.wordList = new ArrayList<String>();
        for (int i = 0; i < result.size(); i++) {
            owner.activity.wordList.add(result.get(i).getKeyWords());
            adapter = new ArrayAdapter<String>(owner.activity.getApplicationContext(),
                    R.layout.autotext_item, R.id.autotext_title, owner.activity.wordList);
            owner.activity.searchInput.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
