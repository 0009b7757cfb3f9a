/*
 * Handles the retry button of the splash dialog: it sends the empty message that makes
 * SplashHandler enter the main screen.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.handler.sendEmptyMessage(0);

    }
}
