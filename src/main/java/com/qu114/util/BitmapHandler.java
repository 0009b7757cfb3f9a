/*
 * Passes a bitmap that arrives as a Message object to the callback, together with the view given
 * at construction. The no-argument Handler constructor binds it to the looper of the thread that
 * creates it.
 */
package com.qu114.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 声明3个final变量, 并初始化. 其它因为是成员变量都会初始化.
 */
final class BitmapHandler extends Handler {

	/** 控件 */
	private final ImageView view;
	/** 回调方法 */
	private final BitmapCallback callback;
	final BitmapCache imageCache;

	BitmapHandler(BitmapCache cache, BitmapCallback callback, ImageView view) {
		super();
		this.imageCache = cache;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public final void handleMessage(Message message) {
		// message.obj must be a Bitmap or null, or the cast throws.
		callback.onBitmapLoaded(view, (Bitmap) message.obj);
	}
}
