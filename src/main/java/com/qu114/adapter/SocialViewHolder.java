/*
 * Holds a social row's address, time and title views; it is kept as the row view's tag.
 */
package com.qu114.adapter;

import android.widget.TextView;

public final class SocialViewHolder {
	public TextView addressView;
	public TextView timeView;
	public TextView titleView;
}
