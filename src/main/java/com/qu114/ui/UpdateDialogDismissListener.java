/*
 * On dismiss it quits the calling thread's Looper, so a Looper.loop() running on that thread
 * returns and the thread can end.
 */
package com.qu114.ui;

import android.content.DialogInterface;
import android.os.Looper;

/**
 * 升级对话框关闭后结束检查线程的消息循环
 */
final class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Runs on the thread that showed the dialog, so this is UpdateCheckThread's Looper.
		Looper.myLooper().quit();
	}

}
