/*
 * Handles the web page's back button: it steps back through the WebView history, or shows a short
 * toast once there is nothing left to go back to.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.Toast;

final class BackClickListener implements View.OnClickListener {
    final WebActivity activity;

    BackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            // This only runs when the WebView history is empty, so the press does nothing but show
            // the message.
            Toast.makeText(activity.getApplicationContext(), "已返回个人中心首页", Toast.LENGTH_SHORT).show();
        }

    }

}
