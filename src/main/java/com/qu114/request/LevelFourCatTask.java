/*
 * Loads the level-four categories under a child url and delivers them as LevelFourCatDataModel
 * objects to a LevelFourCatListener. doInBackground posts the url and extracts the first JSON
 * array of the reply. onPostExecute decides between a parsed list and null before calling
 * onResult. Unlike the other list tasks here, the null and parse paths call the listener
 * separately.
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.qu114.model.LevelFourCatDataModel;
import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 获取四级分类
 * 
 */
public final class LevelFourCatTask extends AsyncTask {

	LevelFourCatListener listener;
	private Map<String, String> params;
	private String result = null;
	private ArrayList<LevelFourCatDataModel> categories;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoMfqfmApvmDboEbob");

	public LevelFourCatTask(LevelFourCatListener listener) {
		this.listener = listener;
	}

	/**
	 * Only the first argument is read. A null reply skips the cut and leaves result null;
	 * otherwise the text spans the first "[" to the first "]".
	 */
	private String request(final String... values) {
		final String strChildUrl = values[0];
		params = new HashMap<String, String>();
		params.put("strChildUrl", strChildUrl);

		try {
			final String response = HttpUtil.postForm(url, params);
			if(response != null) {
				result = response.substring(response.indexOf("["),
						response.indexOf("]") + 1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return request((String[]) params);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		final String json = (String) result;
		// Created before the check, but handed over only on the parsing path.
		categories = new ArrayList<LevelFourCatDataModel>();
		if (!(json == null) && !("[{}]".equals(json))) {
			try {
				final Type type = new LevelFourCatTypeToken(this).getType();
				@SuppressWarnings("unchecked")
				LinkedList<LevelFourCatDataModel> catList = new Gson().fromJson(json, type);
				for (LevelFourCatDataModel category : catList) {
					categories.add(category);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			listener.onResult(categories);
		}else {
			// Null or "[{}]" yields null, so callers must check for null as well as emptiness.
			listener.onResult(null);
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}

}
