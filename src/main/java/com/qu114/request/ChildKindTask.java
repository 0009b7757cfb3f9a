/*
 * Loads the child entries of one parent id off the UI thread and hands them to a
 * ChildKindListener. onPreExecute signals onStart. doInBackground posts the id as a form and cuts
 * a JSON array out of the reply. onPostExecute turns that array into ChildKind objects with Gson
 * and calls onResult. The response, text and list live in instance fields, and an AsyncTask runs
 * only once, so each lookup needs a new task.
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.qu114.model.ChildKind;
import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 获取子服务列表
 *
 */
public final class ChildKindTask extends AsyncTask {

	ChildKindListener listener;
	private Map<String, String> params;
	private String response = null;
	private String result = null;
	private final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoDidme>buGjto");
	private ArrayList<ChildKind> kinds;
	/**
	 * @param listener
	 * 子服务列表回调接口
	 */
	public ChildKindTask(ChildKindListener listener) {
		this.listener = listener;
	}

	/**
	 * Reads only the first argument as the parent id. The result runs from the first "[" to the
	 * first "]", e.g. ok[{"id":3}]x gives [{"id":3}]; if the post or the cut throws, the error is
	 * logged and result stays null.
	 */
	private String request(final String... value) {
		final String strParentId = value[0];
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
	protected final Object doInBackground(final Object... RequestParams) {
		// Separate String arguments arrive as an Object[], so they are copied into a String[].
		return request(java.util.Arrays.copyOf(RequestParams, RequestParams.length, String[].class));

	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute((String) result);
		String json = (String) result;
		// Null or the literal "[{}]" means no data, so kinds is never created and onResult
		// receives null.
		if (json != null && !("[{}]".equals(json))) {
			kinds = new ArrayList<ChildKind>();
			try {
				final Type type = new ChildKindTypeToken(this).getType();
				@SuppressWarnings("unchecked")
				LinkedList<ChildKind> childKindList = new Gson().fromJson(json, type);
				for (ChildKind kind : childKindList) {
					kinds.add(kind);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 返回获取的子服务列表
		listener.onResult(kinds);

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}

}
