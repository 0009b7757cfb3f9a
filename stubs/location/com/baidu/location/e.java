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

public class e {
	final List<c> listeners = new ArrayList<c>();
	boolean started;

	public e(Context context) {
	}

	/** 注册监听 */
	public void b(c listener) {
		listeners.add(listener);
	}

	/** 启动 */
	public void d() {
		started = true;
	}

	public void a(k option) {
	}

	public boolean c() {
		return started;
	}

	/** 请求定位 */
	public void b() {
		if (!started) {
			return;
		}
		a result = new a();
		String city = System.getProperty("location.city");
		if (city == null) {
			result.code = 62;
		} else {
			result.code = 161;
			result.b.b = city;
			result.b.g = city;
		}
		for (c listener : listeners) {
			listener.a(result);
		}
	}

	/** POI 请求：此替身不提供 POI */
	public void e() {
	}
}
