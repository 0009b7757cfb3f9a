/*
 * Fetches update information with a blocking GET to a URL kept in the app's string resources,
 * buffering the whole body in memory. Because it blocks, it must be called off the main thread.
 */
package com.qu114.util;

import android.content.Context;

import com.qu114.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检查更新
 * 
 */
public final class UpdateChecker {

	private Context context;

	public UpdateChecker(Context context) {
		this.context = context;
	}

	/**
	 * 请求更新地址, 返回响应内容; 出错时返回"timeout"
	 */
	public final String fetchUpdateInfo() {
		String path = context.getResources().getString(R.string.updataurl);
		String response = null;
		URL url = null;
		try {
			url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only connecting is limited to 10 s; no read timeout is set here.
			conn.setConnectTimeout(10 * 1000);
			conn.setRequestMethod("GET");
			InputStream inStream = conn.getInputStream();
			// Bytes are decoded once at the end, so a character split between reads stays whole.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int byteread = 0;
			while ((byteread = inStream.read(buffer)) != -1) {	
				bytes.write(buffer, 0, byteread);
			}
			// toString() decodes the bytes with the platform's default charset.
			response = bytes.toString();
			inStream.close();
			conn.disconnect();
		} catch (Exception e) {
			response = "timeout";
			e.printStackTrace();
		}
		
		return response;
	}
}
