/*
 * Holds an info row's image view and its four text views; it is kept as the row view's tag.
 */
package com.qu114.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ListInfoViewHolder {
	public ImageView imageView;
	public TextView contentView;
	public TextView addressView;
	public TextView timeView;
	public TextView titleView;
}
