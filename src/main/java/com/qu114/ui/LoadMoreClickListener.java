/*
 * Starts loading more rows when the view it is attached to is tapped.
 */
package com.qu114.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class LoadMoreClickListener implements OnClickListener {

    final XListView list;

    LoadMoreClickListener(XListView xListView) {
        this.list = xListView;
    }

    @Override
    public void onClick(View v) {
        list.startLoadMore();
    }
}
