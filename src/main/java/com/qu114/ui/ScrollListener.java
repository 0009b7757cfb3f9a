/*
 * Gives list scroll callbacks a name of their own, with nothing added to
 * AbsListView.OnScrollListener.
 */
package com.qu114.ui;

import android.widget.AbsListView;

public interface ScrollListener extends AbsListView.OnScrollListener {
}
