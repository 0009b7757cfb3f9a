/*
 * Fetches the areas for a city and district in the background and delivers them as CityAreaModel
 * objects to a CityAreaListener. onPreExecute calls onStart, and doInBackground posts the two
 * codes and isolates the JSON array. onPostExecute deserializes the array with Gson through
 * CityAreaTypeToken and passes the list to onResult. Each task instance keeps its result in fields
 * and can run only once.
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.qu114.model.CityAreaModel;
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
public final class CityAreaTask extends AsyncTask {

	CityAreaListener listener;
	private Map<String, String> params;
	private String result = null;
	private ArrayList<CityAreaModel> areas;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoDjozBmfb?bu\\");

	public CityAreaTask(CityAreaListener listener) {
		this.listener = listener;
	}

	/**
	 * Needs at least two arguments, the city code first and the district code second. The text is
	 * cut from the first "[" to the first "]"; any exception is logged and leaves result null.
	 */
	private String request(final String... values) {
		final String strCityCode = values[0];
		final String strDisCode = values[1];
		
		params = new HashMap<String, String>();
		params.put("strCityCode", strCityCode);
		params.put("strDisCode", strDisCode);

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
		// Separate String arguments arrive as an Object[], so they are copied into a String[].
		return request(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		String json = (String) result;
		// When the text is null or exactly "[{}]", areas stays null and that null reaches the
		// listener.
		if (json != null && !("[{}]".equals(json))) {
			areas = new ArrayList<CityAreaModel>();
			try {
				final Type type = new CityAreaTypeToken(this).getType();
				@SuppressWarnings("unchecked")
				LinkedList<CityAreaModel> areaList = new Gson().fromJson(json, type);
				for (CityAreaModel area : areaList) {
					areas.add(area);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		listener.onResult(areas);

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}

}
