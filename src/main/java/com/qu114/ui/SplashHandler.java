/*
 * Moves from the splash screen to the main screen whenever it gets any message. InitThread and
 * RetryClickListener both use it, and the message's content is ignored.
 */
package com.qu114.ui;

import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SplashActivity.enterMain(activity);
    }
}
