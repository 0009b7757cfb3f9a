/*
 * Starts the update check on a new thread when tapped, so the click handler returns at once.
 */
package com.qu114.ui;

import android.view.View;

final class CheckUpdateClickListener implements View.OnClickListener {
	final MoreActivity activity;
	
	CheckUpdateClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The thread gets this listener, and reaches the activity through it.
		new UpdateCheckThread(this).start();
	}

}
