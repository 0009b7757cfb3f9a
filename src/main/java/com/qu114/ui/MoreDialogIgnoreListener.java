/*
 * Dialog button listener for the "more" screen that does nothing beyond the dialog's own
 * dismissal.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class MoreDialogIgnoreListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;
	
	MoreDialogIgnoreListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
