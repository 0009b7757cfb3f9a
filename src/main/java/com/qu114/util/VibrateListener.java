/*
 * Vibrates the device for one second whenever a Baidu distance notification fires, using app's
 * vibrator.
 */
package com.qu114.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public final class VibrateListener extends BDNotifyListener {
	Location app;

	@Override
	public final void onNotify(BDLocation location, float distance) {
		app.vibrator.vibrate(1000);
	}
}
