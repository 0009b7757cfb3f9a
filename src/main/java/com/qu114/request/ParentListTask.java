/*
 * Posts a parent id to a url chosen by the caller and returns the first JSON array of the reply,
 * unparsed, to a ParentListListener. There is no fixed url in this task.
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.qu114.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取父服务列表
 * 
 */
public final class ParentListTask extends AsyncTask {

	ParentListListener listener;
	String response;
	String result;
	private Map<String, String> params;

	public ParentListTask(ParentListListener listener) {
		this.listener = listener;
	}

	/**
	 * The first argument is the endpoint url and the second the parent id. The cut runs from the
	 * first "[" to the first "]"; on failure the listener receives null.
	 */
	private String request(final String... values) {
		final String url = values[0];
		final String strParentId = values[1];

		params = new HashMap<String, String>();
		params.put("strParentId", strParentId);

		try {
			response = HttpUtil.postForm(url, params);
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
		listener.onResult((String) result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}
}
