package com.qu114.util;

public final class VibrateListener extends com.baidu.location.d {
	Location app;

	@Override
	public final void a() {
		// app and its vibrator are never assigned here, so they must be set before this runs.
		// Vibrates for 1000 ms.
		app.vibrator.vibrate(1000);
	}
}
