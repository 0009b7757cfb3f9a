/*
 * Handles the confirm button of the exit dialog: it finishes the web screen and then ends the
 * whole process.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener {
    final WebActivity activity;

    ExitClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.finish();
        System.exit(0);
    }
}
