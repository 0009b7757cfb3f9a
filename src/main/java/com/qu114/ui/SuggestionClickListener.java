/*
 * Opens SuggestionActivity when tapped, with no extras in the intent.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;

final class SuggestionClickListener implements View.OnClickListener {
    final MoreActivity activity;
    
    SuggestionClickListener(MoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // The new screen stacks above the "more" activity, so Back returns here.
        activity.startActivity(new Intent(activity,
                SuggestionActivity.class));
    }
    
}
