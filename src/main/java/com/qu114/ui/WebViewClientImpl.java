/*
 * Controls how links load in the web screen. It shows the loading bar when a page starts. mailto,
 * geo and tel links go to other apps. Links with the fixed /bj/ listings path are rewritten for
 * the stored city code, and every other link loads in the same WebView.
 */
package com.qu114.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientImpl extends WebViewClient {
    final WebActivity activity;

    WebViewClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.topLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The stored city code (default "city") is read on every link, so a city change takes
        // effect on the next tap.
        activity.currentUrl = activity.prefs.getString("city_code", "city");
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                // If no app can handle the link, the error is caught and the page stays where it
                // is.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on the device handles this link.
                e.printStackTrace();
            }
        } else if (url.contains("http://post.m.listings.example/bj/") && !"BJ".equals(activity.currentUrl)) {
            // The city code becomes a path segment here; for example, a stored code of GZ loads
            // the listings host under /GZ/ with the from=ios query.
            String newUrl = "http://post.m.listings.example/" + activity.currentUrl + "/?from=ios";
            view.loadUrl(newUrl);
        } else {
            view.loadUrl(url);
        }

        // Returning true tells the WebView that this method has handled every link itself.
        return true;
    }
}
