/*
 * Back button for the publish web page. It goes back in WebView history; at the first page it
 * stays and shows a toast.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.Toast;

final class PublishBackClickListener implements View.OnClickListener {
	
	final PublishActivity activity;
	
	PublishBackClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.webView.canGoBack()) {
			// Unlike the Kind2 back button, this one never finishes the activity.
			activity.webView.goBack();
		}else {
			Toast.makeText(activity.getApplicationContext(), "已返回发布信息首页", Toast.LENGTH_SHORT).show();
		}
	}

}
