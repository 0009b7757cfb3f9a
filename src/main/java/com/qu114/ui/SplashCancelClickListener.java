/*
 * Dialog button handler that finishes SplashActivity, whichever dialog or button calls it.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class SplashCancelClickListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashCancelClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.finish();
    }
}
