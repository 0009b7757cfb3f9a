/*
 * Links the Kind2PublishActivity WebView to native UI. JavaScript alert and confirm calls become
 * modal AlertDialogs whose buttons settle the JsResult through small listener classes. Load
 * progress drives the window progress bar and hides the activity's loading layout when it is done.
 * Page titles go to both the window and the title view. Geolocation prompts are answered at once
 * from the origin's host.
 */
package com.qu114.ui;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Kind2WebChromeClient extends WebChromeClient {
	
	final Kind2PublishActivity activity;
	Kind2WebChromeClient(Kind2PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setTitle("Alert");
		alertDialog.setMessage(message);
		// Returning true means the page waits on this dialog. Because the dialog cannot be
		// cancelled, only the button can settle the JsResult.
		alertDialog.setPositiveButton("ok", new JsAlertOkListener(this, result));
		alertDialog.setCancelable(false);
		alertDialog.create();
		alertDialog.show();
		return true;
	}// javaScript Alert弹出框
	
	@Override
	public final boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setTitle("confirm");
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result));
		// Each button settles the same JsResult exactly once, and back-press dismissal is blocked
		// so the result is never left open.
		alertDialog.setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this, result));
		alertDialog.setCancelable(false);
		alertDialog.create();
		alertDialog.show();
		return true;
	}// javaScript 确认框
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// The window progress feature counts from 0 to 10000, so the WebView percentage is
		// multiplied by 100. For example, 45 becomes 4500.
		activity.getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
				newProgress*100);
		super.onProgressChanged(view, newProgress);
		if(newProgress == 100) {
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}// 进度条
	
	@Override
	public final void onReceivedTitle(WebView view, String title) {
		activity.setTitle(title);
		activity.titleView.setText(title);
		super.onReceivedTitle(view, title);
	}// title
	
	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Access is allowed only for the site's own host or its subdomains. Passing false for
		// retain means the answer is not remembered.
		callback.invoke(origin, isSiteOrigin(origin), false);
		System.out.println("gps");
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}// 地理位置
	
	private static boolean isSiteOrigin(String origin) {
		if(origin == null) {
			return false;
		}
		// The check compares the parsed host, not the raw origin string. An origin whose host only
		// starts with the site name fails both tests, and so does an origin with no host.
		String host = Uri.parse(origin).getHost();
		return host != null && (host.equals("classifieds.example")
				|| host.endsWith(".classifieds.example"));
	}
	
}
