/*
 * Stores the category picked in the spinner in commonPrefs as the parent id, the parent code and
 * the category name.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

final class SearchSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final SearchActivity activity;

    SearchSpinnerSelectionListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent,
                               final View view,
                               final int position,
                               final long id) {
        activity.prefsEditor = activity.commonPrefs.edit();
        // categoryIds, categoryCodes and categoryNames are read at the same position, so they must
        // be index-aligned with the spinner items. Position 1 stores the second id, code and name.
        activity.prefsEditor.putInt("parentID",
        		activity.categoryIds[position]);
        activity.prefsEditor.putString("strParentUrl",
        		activity.categoryCodes[position]);
        activity.prefsEditor.putString("strCatName",
        		activity.categoryNames[position]);
        activity.prefsEditor.apply();
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }

}
