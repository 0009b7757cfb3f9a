/*
 * Back button for the publishing web page: it steps back through the WebView's history and closes
 * the activity only once no earlier page is left.
 */
package com.qu114.ui;

import android.view.View;

final class BackOrFinishClickListener implements View.OnClickListener {
	
	final Kind2PublishActivity activity;
	BackOrFinishClickListener(Kind2PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.webView.canGoBack()) {
			activity.webView.goBack();
		}else {
			activity.finish();
		}
	}

}
