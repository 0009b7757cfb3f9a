/*
 * Click handler that closes the list screen it was built with by finishing that activity.
 */
package com.qu114.ui;

import android.view.View;

final class ActivityFinishListener implements View.OnClickListener {
	final CommonListActivity activity;
	
	ActivityFinishListener(CommonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
