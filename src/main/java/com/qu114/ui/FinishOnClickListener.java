/*
 * Close button for the publishing web screen that finishes the activity at once.
 */
package com.qu114.ui;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	final Kind2PublishActivity activity;
	FinishOnClickListener(Kind2PublishActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
