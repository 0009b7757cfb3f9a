/*
 * Pages through the image views held by BigImageActivity. Each view is added to the pager when its
 * page is created and removed when the page is destroyed, and the view itself serves as the page's
 * key object.
 */
package com.qu114.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 大图浏览界面滑动的适配器
 *
 *
 */
final class BigImagePagerAdapter extends PagerAdapter {

    final BigImageActivity activity;

    BigImagePagerAdapter(final BigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void destroyItem(final ViewGroup container, 
    		final int position, final Object object) {
        activity.viewPager.removeView(activity.imageViews.get(position));
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages.
        return (activity.imageViews == null) ? 0 : activity.imageViews.size();
    }

    @Override
    public final boolean isViewFromObject(final View arg0, final Object arg1) {
        // This match holds because instantiateItem returns the same view it adds.
        return arg0 == arg1;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        activity.viewPager.addView(activity.imageViews.get(position));
        return activity.imageViews.get(position);
    }
}
