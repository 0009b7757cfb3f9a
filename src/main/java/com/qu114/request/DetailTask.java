/*
 * Fetches the detail record for one item and passes the raw JSON text of its first object to a
 * DetailListener. Four ids are posted as a form in a fixed field order. The reply is trimmed to a
 * single object, and onPostExecute forwards that string unparsed. Parsing is left to the listener.
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 获取信息详情
 * 
 */
public final class DetailTask extends AsyncTask {

	DetailListener listener;
	String response;
	String result;
	private Map<String, String> params;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoDphnpiWj`xE\\ubOfto");

	public DetailTask(DetailListener listener) {
		this.listener = listener;
	}

	/**
	 * Expects four arguments: info id, parent url, child url, city code. The LinkedHashMap keeps
	 * the fields in that order in the posted form.
	 */
	private String request(final String... values) {
		final String strInfoId = values[0];
		final String strParentUrl = values[1];
		final String strChildUrl = values[2];
		final String strCityCode = values[3];
		
		params = new LinkedHashMap<String, String>();
		params.put("strInfoId", strInfoId);
		params.put("strParentUrl", strParentUrl);
		params.put("strChildUrl", strChildUrl);
		params.put("strCityCode", strCityCode);

		try {
			response = HttpUtil.postForm(url, params);
			//只截取第一个json对象
			if(response.indexOf("},") > 0) {
				result = response.substring(response.indexOf("{"),
						response.indexOf("},") + 1);
			}else {
				result = response.substring(response.indexOf("{"),
						response.indexOf("}") + 1);
			}
			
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
		super.onPostExecute((String) result);
		listener.onResult((String) result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}
}
