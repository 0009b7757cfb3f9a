/*
 * Shows a fixed home page in a WebView with JavaScript and geolocation turned on, and hands page
 * events to WebViewClientImpl and WebChromeClientImpl. The back key first walks back through the
 * page history; once there is none, it asks before leaving. Every resume reloads the page.
 */
package com.qu114.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qu114.R;

/**
 * 网页界面
 *
 */
public class WebActivity extends Activity {

	WebView webView;
	TextView titleView;// 标题
	private ImageButton backButton;
	LinearLayout topLoadingLayout;
	SharedPreferences prefs;
	String currentUrl;// 当前Url
	private String homeUrl = "http://my.m.portal.example/userinfo/main.html?from=ios";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.web);
		prefs = this.getSharedPreferences("CommonListData", MODE_PRIVATE);
		topLoadingLayout = (LinearLayout) findViewById(R.id.toploading);
		webView = (WebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.normol_title);
		backButton = (ImageButton) findViewById(R.id.backbn);

		// 支持Js脚本
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.loadUrl(homeUrl);
		// 添加返回监听
		backButton.setOnClickListener(new BackClickListener(this));
		
		webView.setWebViewClient(new WebViewClientImpl(this));

		webView.setWebChromeClient(new WebChromeClientImpl(this));

	}

	/**
	 * 监听webivew里的back
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 处理返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				// 确定, wired to ExitClickListener, sits in the negative slot and 取消 in the positive
				// slot.
				new AlertDialog.Builder(WebActivity.this).setTitle("提示")
						.setMessage("确定退出示例应用？")
						.setPositiveButton("取消", new NoOpClickListener(this))
						.setNegativeButton("确定", new ExitClickListener(this))
						.show();
			}

		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, so the first visit reloads the page loadUrl has just
		// started.
		webView.reload();
	}

}
