/*
 * Runs ClearCacheTask on every start request and refuses binding; deleteDirectory removes a tree
 * depth-first.
 */
package com.qu114.service;

import java.io.File;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 清理图片缓存的服务：启动时执行ClearCacheTask，完成后由任务停止服务
 */
public class CleanService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new ClearCacheTask(this).execute();
		return START_NOT_STICKY;
	}

	/**
	 * 递归删除目录及其中的文件
	 */
	public void deleteDirectory(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteDirectory(file);
			}
		}
		// Runs last, once the children are gone; for a plain file listFiles is null, so only this
		// delete runs.
		dir.delete();
	}
}
