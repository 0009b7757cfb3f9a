/*
 * Closes the BigImageActivity passed in at construction whenever the view this listener is
 * attached to is clicked.
 */
package com.qu114.ui;

import android.view.View;

/**
 * 点击后关闭BigImageActivity
 */
final class FinishClickListener implements View.OnClickListener
{
	final BigImageActivity activity;
	
	FinishClickListener(BigImageActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) 
	{
		activity.finish();
	}
}
