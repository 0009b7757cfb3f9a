/*
 * Holds one address row's text and layout views; it is kept as the row view's tag.
 */
package com.qu114.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AddressViewHolder {
	public TextView textView;
	public RelativeLayout layout;
}
