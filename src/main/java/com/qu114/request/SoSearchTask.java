/*
 * Runs a keyword search in the background and delivers the hits as SoDataModel objects to a
 * SoSearchListener. doInBackground posts the keyword and keeps the text between the first "[" and
 * the last "]". onPostExecute parses that text with Gson and passes the list, or null, to
 * onResult. The fields hold the state of a single execution.
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.qu114.model.SoDataModel;
import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 搜索
 * 
 * 
 */
public final class SoSearchTask extends AsyncTask {

	SoSearchListener listener;
	private Map<String, String> params;
	private String result = null;
	private ArrayList<SoDataModel> results;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoMj\\oYdbobEbobMdtuOfyo");

	public SoSearchTask(SoSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * Reads only the first argument as the keyword. A reply without "[" leaves result null, and so
	 * does an exception.
	 */
	private String request(final String... values) {
		final String strKeyWord = values[0];
		params = new HashMap<String, String>();
		params.put("strKeyWord", strKeyWord);

		try {
			final String response = HttpUtil.postForm(url, params);
			if (response.contains("[")) {
				// Using lastIndexOf keeps nested arrays whole, e.g. r[{"t":[1,2]}]z gives
				// [{"t":[1,2]}], while the first "]" would cut after the 2.
				result = response.substring(response.indexOf("["),
						response.lastIndexOf("]") + 1);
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
		super.onPostExecute(result);
		final String json = (String) result;
		// Null or "[{}]" leaves results unset, so onResult receives null.
		if (!(json == null) && !("[{}]".equals(json))) {
			results = new ArrayList<SoDataModel>();
			try {
				final Type type = new SoDataTypeToken(this).getType();
				@SuppressWarnings("unchecked")
				LinkedList<SoDataModel> resultList = new Gson().fromJson(json, type);
				for (SoDataModel soDataModel : resultList) {
					results.add(soDataModel);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		listener.onResult(results);

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}

}
