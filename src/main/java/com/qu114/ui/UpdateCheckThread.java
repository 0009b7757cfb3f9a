package com.qu114.ui;

import android.os.Looper;

final class UpdateCheckThread extends Thread {
	final CheckUpdateClickListener owner;
	UpdateCheckThread(CheckUpdateClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// Gives this thread a Looper so showUpdateDialog can run here.
		Looper.prepare();
		try {
			if (owner.activity.checkUpdate(owner.activity.currentVersion)) {
				MoreActivity.showUpdateDialog(owner.activity);
				// loop() runs the dialog until its dismissal quits the Looper; then the thread ends.
				Looper.loop();
			} // 版本号比较
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
