/*
 * Handles the dialog button for network settings: it opens the system wireless settings, then
 * finishes the splash screen and ends the process, so the app starts fresh after the network is
 * set up.
 */
package com.qu114.ui;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClickListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;

    WirelessSettingsClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface inter, int which ) {
        activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        activity.finish();
        System.exit(0);
    }
}
