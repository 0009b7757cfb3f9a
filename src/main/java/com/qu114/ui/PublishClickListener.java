/*
 * Opens Kind2PublishActivity when clicked; the list screen is not finished, so it stays on the
 * back stack.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;

final class PublishClickListener implements View.OnClickListener{
	final CommonListActivity activity;
	
	PublishClickListener(CommonListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, Kind2PublishActivity.class);
		activity.startActivity(intent);
	}
}
