/*
 * Handles the dialog button that only closes the dialog, leaving the web screen as it was.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
    final WebActivity activity;

    NoOpClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
