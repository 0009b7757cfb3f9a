/*
 * Holds a grid cell's icon, background layout and name views; it is kept as the cell view's tag.
 */
package com.qu114.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GridMenuViewHolder {
	public ImageView imageView;
	public LinearLayout gridLayout;
	public TextView nameView;
}
