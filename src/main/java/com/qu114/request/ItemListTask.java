/*
 * Fetches one page of listings for a category, city and location filter, and passes the raw JSON
 * array text to an ItemListListener. Twelve caller values are posted in a fixed order. The reply
 * is cut to the span that starts at the first "[" and ends at the first "}]". Parsing is left to
 * the listener, which must also handle "timeout".
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 获取信息列表
 *
 */
public final class ItemListTask extends AsyncTask {

	ItemListListener listener;
	String response;
	String result;
	private Map<String, String> params;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoDphnpiMjnuE\\ubAps<oempj_");

	/**
	 * @param listener
	 * 请求结果回调接口
	 */
	public ItemListTask(ItemListListener listener) {
		this.listener = listener;
	}

	/**
	 * Requires twelve arguments in the order read below, ending with page index and page size, all
	 * already strings. LinkedHashMap preserves that order in the form.
	 */
	private String request(final String... values) {
		final String strChildUrl = values[0];
		final String iChildId = values[1];
		final String strCityCode = values[2];
		final String strDisUrl = values[3];
		final String strAreaUrl = values[4];
		final String strDisName = values[5];
		final String strAreaName = values[6];
		final String iLevelId = values[7];
		final String strCatUrl = values[8];
		final String strCatName = values[9];
		final String iPageIndex = values[10];
		final String iPageSize = values[11];
		
		params = new LinkedHashMap<String, String>();
		params.put("strChildUrl", strChildUrl);
		params.put("iChildId", iChildId);
		params.put("strCityCode", strCityCode);
		params.put("strDisUrl", strDisUrl);
		params.put("strAreaUrl", strAreaUrl);
		params.put("strDisName", strDisName);
		params.put("strAreaName", strAreaName);
		params.put("iLevelId", iLevelId);
		params.put("strCatUrl", strCatUrl);
		params.put("strCatName", strCatName);
		params.put("iPageIndex", iPageIndex);
		params.put("iPageSize", iPageSize);
		
		try {
			response = HttpUtil.postForm(url, params);
			// Adding 2 keeps both "}" and "]", e.g. x[{"a":1},{"b":2}]y gives [{"a":1},{"b":2}];
			// an empty array "[]" has no "}]", so indexOf returns -1, substring throws and the
			// result becomes "timeout".
			result = response.substring(response.indexOf("["),
					response.indexOf("}]") + 2);
		} catch (Exception e) {
			// Every exception, including a failed cut, is reported as "timeout".
			result = "timeout";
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
		super.onPostExecute((String) result);
		listener.onResult((String) result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}

}
