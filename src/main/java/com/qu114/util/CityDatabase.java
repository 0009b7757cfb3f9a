package com.qu114.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.qu114.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CityDatabase {

	private Context context;
	private SQLiteDatabase database;

	private final int bufferSize = 400000;
	/**
	 * The result is "/data" plus the data directory plus the package. With "/data" as the data
	 * directory this gives "/data/data/com.qu114".
	 */
	public static final String DB_DIR = new StringBuilder("/data")
			.append(Environment.getDataDirectory()
			.getAbsolutePath()).append("/").append("com.qu114")
			.toString();

	public CityDatabase(Context context) {
		this.context = context;
	}

	/**
	 * 文件不存在时从raw资源复制并打开数据库
	 */
	private SQLiteDatabase openDatabase(String dbFileFullname) {
		File file = new File(dbFileFullname);
		// The raw resource is copied only when the file is missing; an existing file is opened. A
		// failed copy returns the current database field.
		if (!file.exists()) {
			InputStream raw = context.getResources().openRawResource(
					R.raw.china_city_name);
			try {
				FileOutputStream out = new FileOutputStream(dbFileFullname);
				byte[] buffer = new byte[bufferSize];
				int count = 0;
				while (true) {
					count = raw.read(buffer);
					// read returns -1 at end of stream. Stopping on 0 as well also ends the copy.
					if (count <= 0) {
						break;
					}
					out.write(buffer, 0, count);
				}
				out.close();
				raw.close();
				return SQLiteDatabase.openOrCreateDatabase(dbFileFullname, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// A partial copy would count as existing on the next launch.
				file.delete();
			}
			return database;
		}

		return SQLiteDatabase.openOrCreateDatabase(dbFileFullname, null);

	}

	/**
	 * 加载SQLite格式的城市数据库文件
	 */
	public final void copyAndOpen() {
		String dbfn = DB_DIR + "/china_city_name.db";
		database = openDatabase(dbfn);
	}

	/**
	 * 关闭数据库
	 */
	public final void close() {
		if (database != null && database.isOpen()) {
			database.close();
		}
	}
}
