/*
 * Opens the SearchActivity screen on each tap, stacked above the category activity.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;

final class OpenSearchListener implements View.OnClickListener {
    final KindActivity activity;
    
    OpenSearchListener(KindActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // Nothing extra is passed in the intent, so the search screen starts empty.
        activity.startActivity(new Intent(activity,
                SearchActivity.class));
    }
    
}
