/*
 * Publish screen dialog button with an empty handler, so a click only closes the dialog.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class PublishNoOpDialogListener implements DialogInterface.OnClickListener {
	final PublishActivity activity;
	
	PublishNoOpDialogListener(PublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}

}
