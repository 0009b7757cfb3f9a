/*
 * Records the real height of the list header after the first layout pass.
 */
package com.qu114.ui;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

final class HeaderHeightListener implements OnGlobalLayoutListener {

    final XListView list;

    HeaderHeightListener(XListView xListView) {
        this.list = xListView;
    }

    @Override
    public void onGlobalLayout() {
        list.refreshHeight = list.headerContent.getHeight();
        // The listener is removed after its first call, so later layouts never overwrite
        // refreshHeight.
        list.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
