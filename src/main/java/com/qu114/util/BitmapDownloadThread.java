/*
 * Fetches one image on its own thread and reads the whole body into memory before decoding it. On
 * success it keeps the bitmap through a SoftReference in BitmapCache's memory map and writes the
 * raw bytes to the SD card. The handler always receives message 0, carrying null when the fetch or
 * the decode failed.
 */
package com.qu114.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * 下载图片的线程：解码后放入内存缓存，存到SD卡上BitmapCache读取的位置，再交给handler
 */
final class BitmapDownloadThread extends Thread {

	private final BitmapCache cache;
	private final String url;
	private final BitmapHandler handler;

	BitmapDownloadThread(BitmapCache cache, String url, BitmapHandler handler) {
		this.cache = cache;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		InputStream in = HttpUtil.openStream(url);
		if (in != null) {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				// Copies in 4096-byte chunks until read stops returning a positive count; at end
				// of stream it returns -1.
				for (int n; (n = in.read(buf)) > 0;) {
					bytes.write(buf, 0, n);
				}
				in.close();
				byte[] data = bytes.toByteArray();
				// decodeByteArray returns null for bytes it cannot decode, and then nothing is
				// cached or written.
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap != null) {
					cache.memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
					// 与BitmapCache相同：缩略图放smallimg/，大图放bigimg/，url最后一个/之后的部分作为文件名
					File dir = new File("/mnt/sdcard/Qu114/cache/"
							+ (url.contains("imagesmall") ? "smallimg/" : "bigimg/"));
					dir.mkdirs();
					FileOutputStream out = new FileOutputStream(new File(dir,
							url.substring(url.lastIndexOf("/") + 1)));
					out.write(data);
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached after an exception too, so the handler hears back in every case; bitmap is
		// non-null whenever decoding succeeded, even if writing the file then failed.
		handler.sendMessage(handler.obtainMessage(0, bitmap));
	}
}
