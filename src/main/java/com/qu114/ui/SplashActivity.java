/*
 * Runs at launch: it empties the saved search history. With no network it offers the network
 * settings; otherwise it reads the app's version name and starts InitThread. hasNewVersion fetches
 * and parses update info into updateInfo, which showUpdateDialog reads for its message, so the
 * dialog needs a successful hasNewVersion call first. enterMain moves on to MainActivity with a
 * fade and closes this screen.
 */
package com.qu114.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.qu114.R;
import com.qu114.model.UpdataInfo;
import com.qu114.util.HttpUtil;
import com.qu114.util.UpdateChecker;

/**
 * 闪出界面
 *
 */
public class SplashActivity extends Activity {

	// 异步处理
	Handler handler = new SplashHandler(this);
	// 当前版本
	String versionName;
	/**
	 * Null until hasNewVersion parses a response.
	 */
	UpdataInfo updateInfo;

	/**
	 * 获得当前版本号
	 */
	private String getVersionName() {
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			return pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return getResources().getString(R.string.Ver_unknow);
		}
	}

	/**
	 * 进入主界面
	 */
	static void enterMain(SplashActivity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.overridePendingTransition(R.anim.my_alpha_in,
				R.anim.my_alpha_out);
		// Finishing after the start keeps the splash screen off the back stack.
		activity.finish();
	}

	/**
	 * 验证更新版本
	 */
	final boolean hasNewVersion(String currentVersion) {

		boolean result = false;
		UpdateChecker checker = new UpdateChecker(this);

		try {
			String jsonInfo = checker.fetchUpdateInfo();
			Gson gson = new Gson();
			updateInfo = gson.fromJson(jsonInfo, UpdataInfo.class);
			// Any difference counts as new, not only a higher version: "1.1" against a server
			// "1.0" also returns true; a failed fetch or parse returns false.
			if (!currentVersion.equals(updateInfo.getVersion())) {
				result = true;
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;

	}

	/**
	 * 显示升级提示
	 */
	static void showUpdateDialog(SplashActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.smallicon);
		builder.setTitle("升级提醒");
		builder.setMessage(activity.updateInfo.getDescription());
		// Not cancelable, so the user must pick one of the two buttons.
		builder.setCancelable(false);
		builder.setPositiveButton("立即更新",
				new ApkDownloadClickListener(activity));
		builder.setNegativeButton("取消",
				new RetryClickListener(activity));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// 清除历史记录
		SharedPreferences history = getSharedPreferences("history",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor historyEditor = history.edit();
		// Clearing history on every launch means saveHistory's duplicate check only spans one run.
		historyEditor.putString("info", "");
		historyEditor.apply();
		// Without a network versionName is never set and InitThread is not started.
		if (!HttpUtil.isNetworkAvailable(getApplicationContext())) {
			new AlertDialog.Builder(SplashActivity.this).setTitle("提示")
					.setMessage("检测到当前无网络，前去设置网络？")
					.setPositiveButton("立即设置", new WirelessSettingsClickListener(this))
					.setNegativeButton("取消", new SplashCancelClickListener(this))
					.show();
		} else {
			versionName = getVersionName();
			InitThread initThread = new InitThread(this);
			initThread.start();

		}

	}

}
