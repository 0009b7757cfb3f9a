/*
 * Drives the about screen: it shows the installed version name and wires the website link and the
 * update, suggestion and cache buttons to listener classes. checkUpdate fetches the update
 * description and parses it into updateInfo, which showUpdateDialog then reads, so the dialog
 * depends on a successful check having run first. A broadcast receiver for the
 * "com.qu114.MoreActivity" action is registered only between onStart and onStop. The back key asks
 * before exiting.
 */
package com.qu114.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qu114.R;
import com.qu114.model.UpdataInfo;
import com.qu114.util.UpdateChecker;

public class MoreActivity extends Activity {

	private CleanResultReceiver updateReceiver;
	private Button updateButton, suggestButton,cleanButton;
	private TextView urlView,versionView,titleView;

	UpdataInfo updateInfo;
	String currentVersion;

	/**
	 * 在这个app的配置文件中获得版本号
	 */
	private String getVersionName() {

		String version;

		try {

			PackageManager packageManager = getPackageManager();
			// getPackageName()是当前应用的包名
			PackageInfo packInfo = packageManager.getPackageInfo(
					getPackageName(), 0);
			version = packInfo.versionName;

		} catch (NameNotFoundException e) {

			e.printStackTrace();
			// If the package lookup fails, the Ver_unknow string resource is returned instead of a
			// version name.
			version = getResources().getString(R.string.Ver_unknow);

		}

		return version;

	}
	
	
	/**
	 * 检查更新
	 */
	final boolean checkUpdate(String version) {

		UpdateChecker updateChecker = new UpdateChecker(this);

		try {
			String json = updateChecker.fetchUpdateInfo();

			Gson gson = new Gson();
			// GSON解析 将从Json中的值装载到对应的UpdataInfo对象中
			updateInfo = gson.fromJson(json, UpdataInfo.class);

			// Versions are compared as exact strings, so any difference counts as an update,
			// whether the remote version is older or newer. For example, local "1.0" against
			// remote "1.0.1" returns true.
			if (version.equals(updateInfo.getVersion())) {

				Toast.makeText(this, "已经是最新版本", Toast.LENGTH_SHORT).show();
				return false;

			} else {

				return true;

			}

		} catch (Exception e) {

			// Any failure ends here, including a null response: Gson then yields null and the
			// getVersion call throws. The user sees a toast and no update is offered.
			e.printStackTrace();
			Toast.makeText(this, "获取更新信息异常", Toast.LENGTH_SHORT).show();
			return false;

		}

	}

	/**
	 * 弹出升级提醒对话框
	 */
	static void showUpdateDialog(MoreActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.smallicon);
		builder.setTitle("升级提醒");
		builder.setMessage(activity.updateInfo.getDescription());
		// Because the dialog is not cancelable, it closes only through one of its two buttons.
		builder.setCancelable(false);
		builder.setPositiveButton("立即更新", new ApkDownloadDialogListener(activity));
		builder.setNegativeButton("取消", new MoreDialogNoOpListener(activity));
		builder.setOnDismissListener(new UpdateDialogDismissListener());
		builder.create().show();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_more);

		updateButton = (Button) this.findViewById(R.id.update_bn);
		suggestButton = (Button) this.findViewById(R.id.suggest_bn);
		cleanButton = (Button) this.findViewById(R.id.clean_bn);
		urlView = (TextView) this.findViewById(R.id.url_tv);
		versionView = (TextView) this.findViewById(R.id.version_tv);
		titleView = (TextView) this.findViewById(R.id.normol_title);
		titleView.setText(R.string.moreabout);
		versionView.setText("去114 V" + getVersionName());
		currentVersion = getVersionName();
		
		urlView.setOnClickListener(new WebsiteOpenListener(this));
		updateButton.setOnClickListener(new CheckUpdateClickListener(this));
		suggestButton.setOnClickListener(new SuggestionClickListener(this));
		cleanButton.setOnClickListener(new CleanCacheClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("确定退出去114？")
					.setPositiveButton("取消", new MoreDialogIgnoreListener(this))
					.setNegativeButton("确定", new MoreExitDialogListener(this))
					.show();

		}

		return false;
	}

	protected void onStart() {

		// A new receiver is created and registered on each start and unregistered in onStop, so
		// these two calls must stay paired.
		updateReceiver = new CleanResultReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.qu114.MoreActivity");
		registerReceiver(updateReceiver, intentFilter);
		super.onStart();

	}

	protected void onStop() {
		unregisterReceiver(updateReceiver);
		super.onStop();

	}
}
