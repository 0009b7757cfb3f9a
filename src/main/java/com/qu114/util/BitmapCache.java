/*
 * Returns a bitmap for a URL at once when it is held in memory or in the SD card cache. Otherwise
 * it returns null and starts a download thread, which is given a BitmapHandler that wraps the
 * caller's view and callback.
 */
package com.qu114.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class BitmapCache {

	HashMap<String, SoftReference<Bitmap>> memoryCache = null;
	String subDir;

	public BitmapCache() {
		memoryCache = new HashMap<String, SoftReference<Bitmap>>();
	}

	public final Bitmap loadBitmap(ImageView view, String url,
			BitmapCallback callback) {

		// 首先尝试从内存中得到这张图片
		if (memoryCache.containsKey(url)) {
			// A key whose soft reference the garbage collector has cleared goes straight to the
			// download below, without checking the SD card.
			Bitmap bitmap = memoryCache.get(url).get();
			if (bitmap != null) {
				return bitmap;
			}
		} else {
			// 内存没有, 开始检索SD卡
			String fn = url.substring(url.lastIndexOf("/") + 1); // url最后一个/之后的部分作为文件名

			// URLs containing imagesmall are looked up under smallimg/ and all others under
			// bigimg/. subDir is a shared field, so it holds whatever the latest call chose.
			if (url.contains("imagesmall")) { // 判断是全尺寸还是缩略图
				subDir = "smallimg/";
			} else {
				subDir = "bigimg/";
			}

			// 列出缓存目录下的文件
			File[] files = new File("/mnt/sdcard/Qu114/cache/" + subDir).listFiles();
			int i = 0;
			if (files != null) {
				// 找到匹配文件
				for (i = 0; i < files.length; i++) {
					if (fn.equals(files[i].getName())) {
						break;
					}
				}
				// i equals files.length only when the loop ended without finding a match.
				if (i < files.length) {
					// SD卡上已有缓存, 直接解码
					return BitmapFactory.decodeFile("/mnt/sdcard/Qu114/cache/"
							+ subDir + fn);
				}
			}
		}
		// 从网络上下载, 开一个线程来做
		BitmapHandler handler = new BitmapHandler(this, callback, view);
		new BitmapDownloadThread(this, url, handler).start();
		// null tells the caller that the bitmap will arrive later through the callback.
		return null;
	}
}
