/*
 * Turns the feedback type picked in the spinner into the type id that is later sent with the
 * feedback.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class SpinnerItemSelectedListener implements OnItemSelectedListener {
    final SuggestionActivity activity;

    SpinnerItemSelectedListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        // Ids start at 7, so spinner position 0 gives "7" and position 2 gives "9". The order of
        // the spinner items must match.
        activity.typeId = (position+7) + "";
    }

    /**
     * An empty selection leaves the last typeId in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
