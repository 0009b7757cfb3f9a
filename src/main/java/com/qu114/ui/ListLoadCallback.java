/*
 * Callbacks a list calls for its two gestures: pull down to refresh, and load the next page.
 */
package com.qu114.ui;

public interface ListLoadCallback {
    void onRefresh();
    void onLoadMore();
}
