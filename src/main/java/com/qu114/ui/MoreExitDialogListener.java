/*
 * Exit button for the "more" screen dialog. It finishes the activity and then ends the process
 * with exit(0).
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class MoreExitDialogListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;
	
	MoreExitDialogListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		System.exit(0);
	}

}
