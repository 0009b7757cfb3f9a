/*
 * Connects the WebView's page events to the web screen. It asks the user before a page may use
 * location, shows page progress in the window, hides the loading bar once a page is done, and
 * copies each page title into the screen title.
 */
package com.qu114.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeClientImpl extends WebChromeClient {
    final WebActivity activity;

    WebChromeClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The dialog cannot be cancelled, so the user must answer it, and each button answers the
        // page's location request once.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The final false means the choice is not remembered, so the page will ask
                        // again next time.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        System.out.println("gps");
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The window's progress feature uses a 0 to 10000 scale, while the WebView reports 0 to
        // 100, so progress is multiplied by 100. For example, 42 becomes 4200.
        activity.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, progress * 100);
        super.onProgressChanged(view, progress);
        // Only a full 100 hides the loading layout that WebViewClientImpl shows when a page
        // starts.
        if (progress == 100) {
            activity.topLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is set on both the activity and the custom title view, so the two always
        // match.
        activity.setTitle(title);
        activity.titleView.setText(title);
        super.onReceivedTitle(view, title);
    }
}
