/*
 * Handles the positive button of the update dialog: it opens the APK link of the update info in an
 * app that can view it, then closes the splash screen and ends the process.
 */
package com.qu114.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ApkDownloadClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    ApkDownloadClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(activity.updateInfo.getApkurl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        // The process is ended right after handing off the link, so the old version does not keep
        // running while the update is fetched.
        activity.finish();
        System.exit(0);
    }
}
