/*
 * Application subclass whose onCreate builds the Baidu LocationClient with the shared
 * LocationListener and opens the "city" preferences that the listener writes to. Other components
 * reach the client, the preferences, the text view and the vibrator through these public fields.
 */
package com.qu114.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;

/**
 * 程序入口上下文 百度地图相关的东西在这里面
 */
public class Location extends Application {
	public static String TAG = "LocTestDemo";
	public LocationClient locationClient = null;
	/**
	 * Built during field initialization, before onCreate, so it already exists when it is
	 * registered with the client.
	 */
	public LocationListener locationListener = new LocationListener(this);
	public VibrateListener vibrateListener = null;
	public SharedPreferences cityPrefs;
	public SharedPreferences.Editor prefsEditor;
	public TextView textView;
	public Vibrator vibrator;

	// 自定义的显示toast
	public final void showToast(String s) {
		// Toast failures are logged and swallowed, so the listener that calls showToast is not
		// interrupted by them.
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
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		cityPrefs = getSharedPreferences("city", MODE_PRIVATE);
		prefsEditor = cityPrefs.edit();
		super.onCreate();
		Log.d(TAG, "... Application onCreate... pid=" + Process.myPid());
	}
}
