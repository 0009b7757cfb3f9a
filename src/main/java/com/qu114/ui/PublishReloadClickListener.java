/*
 * Reload button that loads the publishing start page for the activity's city code, with the
 * from=ios marker.
 */
package com.qu114.ui;

import android.view.View;

final class PublishReloadClickListener implements View.OnClickListener {
	
	final PublishActivity activity;
	
	PublishReloadClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// This is the same address PublishWebViewClient loads when a link points to main.html.
		String recentUrl = "http://post.m.classifieds.example/" + activity.cityCode + "/?from=ios";
		activity.webView.loadUrl(recentUrl);
	}

}
