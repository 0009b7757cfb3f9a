/*
 * OK button of a JavaScript confirm on the publish screen. It confirms the JsResult, so the script
 * sees true.
 */
package com.qu114.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class PublishConfirmOkListener implements DialogInterface.OnClickListener {
	final PublishWebChromeClient owner;
	
	PublishConfirmOkListener(PublishWebChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	private final JsResult result;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
	
}
