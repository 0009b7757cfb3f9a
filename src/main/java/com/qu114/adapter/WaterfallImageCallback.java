/*
 * WaterfallAdapter passes this callback to BitmapCache.loadBitmap; when called, it puts the loaded
 * bitmap on the image view it receives.
 */
package com.qu114.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qu114.util.BitmapCallback;

/**
 * 图片回调
 */
final class WaterfallImageCallback implements BitmapCallback {
	
	final WaterfallAdapter adapter;

	WaterfallImageCallback(WaterfallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onBitmapLoaded(ImageView imageView, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
