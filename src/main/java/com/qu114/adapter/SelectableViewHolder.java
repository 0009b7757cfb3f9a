/*
 * Holds a selectable row's text view and the layout whose background marks the selection.
 */
package com.qu114.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SelectableViewHolder {
	public TextView textView;
	public LinearLayout layout; 
}
