/*
 * Opens the update's download address from the activity's update info in whatever app handles an
 * ACTION_VIEW of that URI, so the app itself never downloads the package.
 */
package com.qu114.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ApkDownloadDialogListener implements DialogInterface.OnClickListener {
    final MoreActivity activity;
    
    ApkDownloadDialogListener(MoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(activity.updateInfo.getApkurl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
    
}
