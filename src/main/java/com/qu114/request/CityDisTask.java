/*
 * Requests the districts of one city code off the UI thread and returns them to a CityDisListener
 * as CityDisModel objects. The flow is onStart, then a form post whose reply is trimmed to its
 * first JSON array. Gson then parses that array and onResult receives the list. The listener and
 * the result fields belong to one execution of the task.
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.qu114.model.CityDisModel;
import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 获取服务区域
 * 
 * 
 */
public final class CityDisTask extends AsyncTask {

	CityDisListener listener;
	private Map<String, String> params;
	private String result = null;
	private ArrayList<CityDisModel> districts;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoDjozEdtE\\ub");

	public CityDisTask(CityDisListener listener) {
		this.listener = listener;
	}

	/**
	 * Uses the first argument as the city code. The reply is cut from the first "[" to the first
	 * "]"; on any exception result stays null.
	 */
	private String request(final String... values) {
		final String cityCode = values[0];
		params = new HashMap<String, String>();
		params.put("strCityCode", cityCode);

		try {
			final String response = HttpUtil.postForm(url, params);
			result = response.substring(response.indexOf("["),
					response.indexOf("]") + 1);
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
		String json = (String) result;
		// Null or "[{}]" skips parsing, so onResult receives null instead of an empty list.
		if (json != null && !("[{}]".equals(json))) {
			districts = new ArrayList<CityDisModel>();
			try {
				final Type type = new CityDisTypeToken(this).getType();
				@SuppressWarnings("unchecked")
				LinkedList<CityDisModel> disList = new Gson().fromJson(json, type);
				for (CityDisModel district : disList) {
					districts.add(district);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		listener.onResult(districts);

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}

}
