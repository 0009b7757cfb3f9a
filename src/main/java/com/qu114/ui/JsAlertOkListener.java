/*
 * OK button of a JavaScript alert dialog. It confirms the stored JsResult so the waiting page
 * script can go on.
 */
package com.qu114.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertOkListener implements DialogInterface.OnClickListener {
	final Kind2WebChromeClient owner;
	
	JsAlertOkListener(Kind2WebChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	private final JsResult result;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
	
}
