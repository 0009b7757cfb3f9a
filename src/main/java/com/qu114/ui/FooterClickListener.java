/*
 * Starts loading more rows when the list footer is tapped.
 */
package com.qu114.ui;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
    final XListView list;

    FooterClickListener(XListView xListView) {
        this.list = xListView;
    }

    @Override
    public void onClick(View v) {
        list.startLoadMore();
    }
}
