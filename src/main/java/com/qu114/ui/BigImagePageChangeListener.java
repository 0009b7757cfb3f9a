/*
 * Keeps the row of page dots in step with the image pager by tracking the selected page in the
 * activity's currentPage field.
 */
package com.qu114.ui;

import android.support.v4.view.ViewPager;

import com.qu114.R;

final class BigImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final BigImageActivity activity;
	
	BigImagePageChangeListener(BigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {}

	@Override
	public final void onPageSelected(int position) {
// 选中当前圆点，之前选中的圆点变回原样

		activity.dots.get(position).setBackgroundResource(R.drawable.dot_focused);
		// The new dot is lit before currentPage is updated, because the old index is still needed
		// to clear the old dot. For example, moving from page 0 to page 2 focuses dot 2, resets
		// dot 0, then stores 2.
		activity.dots.get(activity.currentPage).setBackgroundResource(R.drawable.dot_normal);
		activity.currentPage = position; 

	}

}
