/*
 * Bitmap loader callback for the big-image screen that puts each loaded bitmap into the ImageView
 * the loader passes back with it.
 */
package com.qu114.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qu114.util.BitmapCallback;

final class BigImageLoadListener implements BitmapCallback{
	final BigImageActivity activity;
	BigImageLoadListener(BigImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onBitmapLoaded(ImageView view, Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
	
}
