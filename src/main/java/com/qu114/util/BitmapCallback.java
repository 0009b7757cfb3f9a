/*
 * Receives a loaded bitmap along with the view it belongs to.
 */
package com.qu114.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** 
 * 配合handler使用, 处理下载下来的图片
 * 
 */
public interface BitmapCallback {

	public void onBitmapLoaded(ImageView view, Bitmap bitmap);
}
