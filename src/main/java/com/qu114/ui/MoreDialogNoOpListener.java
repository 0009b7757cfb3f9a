/*
 * Listener with an empty handler for a "more" screen dialog button, used where no action is
 * wanted.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class MoreDialogNoOpListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;
	
	MoreDialogNoOpListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
