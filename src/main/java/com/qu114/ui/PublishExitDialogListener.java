/*
 * Exit button for the publish screen dialog. It finishes the activity, then exit(0) ends the
 * process.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class PublishExitDialogListener implements DialogInterface.OnClickListener {
	final PublishActivity activity;
	
	PublishExitDialogListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		System.exit(0);
	}

}
