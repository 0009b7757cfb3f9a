/*
 * Stand-in for the location SDK's client (a device service that no registry serves).
 * The device's position is the city in the Java system property location.city: once started,
 * each request hands every registered listener a network result (code 161) for that city, or a
 * failure (code 62) while the property is unset.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

public class LocationClient {
	final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	boolean started;

	public LocationClient(Context context) {
	}

	/** 注册监听 */
	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** 启动 */
	public void start() {
		started = true;
	}

	public void setLocOption(LocationClientOption option) {
	}

	public boolean isStarted() {
		return started;
	}

	/** 请求定位 */
	public void requestLocation() {
		if (!started) {
			return;
		}
		BDLocation result = new BDLocation();
		String city = System.getProperty("location.city");
		if (city == null) {
			result.locType = 62;
		} else {
			result.locType = 161;
			result.city = city;
			result.addrStr = city;
		}
		for (BDLocationListener listener : listeners) {
			// Listeners are called at once, inside requestLocation, in this stub; the location SDK
			// instead delivers results later from its own service.
			listener.onReceiveLocation(result);
		}
	}

	/** POI 请求：此替身不提供 POI */
	public void requestPoi() {
	}
}
