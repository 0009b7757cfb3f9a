package com.qu114.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 程序入口上下文 百度地图相关的东西在这里面
 */
public class Location extends Application {
	public static String TAG = "LocTestDemo";
	public com.baidu.location.e locationClient = null;
	/**
	 * Built during construction with this app, so it already exists when onCreate hands it to the
	 * location client.
	 */
	public LocationListener locationListener = new LocationListener(this);
	public VibrateListener vibrateListener = null;
	public SharedPreferences cityPrefs;
	public SharedPreferences.Editor prefsEditor;
	public TextView textView;
	public Vibrator vibrator;

	// 自定义的显示toast
	public final void showToast(String s) {
		// Any exception is printed and swallowed, so callers never learn that a toast failed.
		try {
			Toast toast = Toast.makeText(getApplicationContext(), s,
					Toast.LENGTH_SHORT);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate() {
		// baidu
		locationClient = new com.baidu.location.e(this);
		locationClient.b(locationListener);
		// The "city" preferences hold the "here" key written by LocationListener. The editor is
		// shared, so each writer must apply or commit itself.
		cityPrefs = getSharedPreferences("city", MODE_PRIVATE);
		prefsEditor = cityPrefs.edit();
		super.onCreate();
		Log.d(TAG, "... Application onCreate... pid=" + Process.myPid());
	}
}
