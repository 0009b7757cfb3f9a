/*
 * OK button of a JavaScript alert on the publish screen. It confirms the JsResult so the page
 * script goes on.
 */
package com.qu114.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class PublishAlertOkListener implements DialogInterface.OnClickListener {
	final PublishWebChromeClient owner;
	
	PublishAlertOkListener(PublishWebChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	private final JsResult result;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
	
}
