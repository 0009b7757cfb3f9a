/*
 * Holds a sub-list row's text view; it is kept as the row view's tag.
 */
package com.qu114.adapter;

import android.widget.TextView;

public final class SubListViewHolder {
	public TextView textView;
}
