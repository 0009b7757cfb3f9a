/*
 * Network helpers: a shared, pooled HttpClient set up once in the static initializer and used for
 * form posts, a plain HttpURLConnection opener for streams, and a connectivity check. None of
 * these helpers throws on network failure. openStream returns null, postForm returns "timeout" for
 * any exception, and postForm returns null for any status other than 200.
 */
package com.qu114.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {

	/**
	 * 连接池, 复用http请求
	 */
	public static HttpClient httpClient;

	/**
	 * 设置http连接和数据传输超时<br/>
	 * 初始化连接池
	 */
	static {
		// Connecting waits at most 5 s and each socket read at most 15 s. These params apply to
		// every request made through httpClient.
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 5 * 1000);
		HttpConnectionParams.setSoTimeout(params, 15 * 1000);

		// 传入scheme, 让连接池管理
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Both schemes are registered on their default ports so that the thread-safe connection
		// manager can open sockets for http and https URLs.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));

		// 设置线程安全的连接管理
		ClientConnectionManager connManager = new ThreadSafeClientConnManager(
				params, schemeRegistry);

		// 连接池
		httpClient = new DefaultHttpClient(connManager, params);

	}

	/**
	 * 打开url的输入流, 失败时返回null
	 */
	public static InputStream openStream(String url) {
		InputStream inputStream = null;
		try {
			URL mImageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) mImageUrl
					.openConnection();
			// No timeouts are set on this connection. The caller owns the returned stream and must
			// close it.
			inputStream = conn.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * 包装post请求
	 */
	public static String postForm(String url, Map<String, String> kvp) {
		String resultString = null;
		HttpPost httpPost = null;
		try {
			httpPost = new HttpPost(url);
			if (kvp != null) {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				// Each map entry becomes one form field, URL-encoded as UTF-8. A null map sends
				// the POST with no body.
				for (String key : kvp.keySet()) {
					params.add(new BasicNameValuePair(key, kvp.get(key)));
				}
				httpPost.setEntity(new UrlEncodedFormEntity(params,
						HTTP.UTF_8));
			}
			HttpResponse httpResponse = httpClient.execute(httpPost);
			new StringBuilder()
					.append(httpResponse.getStatusLine().getStatusCode());
			// 响应成功
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// Only a 200 response yields a body; any other status leaves resultString null.
				resultString = EntityUtils.toString(httpResponse.getEntity());
			} else if (httpResponse.getEntity() != null) {
				// The body is read to its end so the connection goes back to the pool.
				httpResponse.getEntity().consumeContent();
			}
		} catch (Exception e) {
			// Any exception, including encoding or connection errors, is reported as the string
			// "timeout".
			resultString = "timeout";
			e.printStackTrace();
		}
		return resultString;
	}

	/**
	 * 判断网络是否可以用
	 */
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo network = manager.getActiveNetworkInfo();

		// True only when an active network exists and reports itself as connected.
		return !(network == null || !network.isConnected());
	}
}
