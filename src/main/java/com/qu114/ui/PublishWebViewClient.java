package com.qu114.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class PublishWebViewClient extends WebViewClient {
	
	final PublishActivity activity;
	
	PublishWebViewClient(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Shown on every page start; PublishWebChromeClient hides it when progress reaches 100.
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 所有页面都带上 from=ios 参数，未登录时跳转到登录页
		if(!url.contains("from=ios")) {
			// A URL without the marker is reloaded with it appended, e.g. ".../a.html" becomes
			// ".../a.html?from=ios" and ".../a.html?id=1" becomes ".../a.html?id=1&from=ios"; the
			// later branches only see marked URLs.
			view.loadUrl(url + (url.contains("?") ? "&" : "?") + "from=ios");
		}else if(url.contains("nextpath")) {
			Toast.makeText(activity.getApplicationContext(), "先登录再发布信息", Toast.LENGTH_SHORT).show();
			view.loadUrl("http://my.m.classifieds.example/userinfo/login.html?from=ios");
		}else if(url.contains("main.html")) {
			// main.html is replaced by the post page for the current city code.
			view.loadUrl("http://post.m.classifieds.example/" + activity.cityCode + "/?from=ios");
		}else {
			view.loadUrl(url);
		}
		// True stops the WebView's own load; every branch calls loadUrl itself.
		return true;
	}
	
}
