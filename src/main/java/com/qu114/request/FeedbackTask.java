/*
 * Submits user feedback as a form post in the background and reports the server reply to a
 * FeedbackListener. The caller's six values become named fields alongside an empty ip field. The
 * reply is returned whole, with no JSON extraction. Any failure is reported as the string
 * "timeout".
 */
package com.qu114.request;

import android.os.AsyncTask;

import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 产品意见反馈
 * 
 *
 */
public final class FeedbackTask extends AsyncTask {

	FeedbackListener listener;
	String result;
	private Map<String, String> params;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*Be_Tvbhfnujjo");

	/**
	 * @param listener
	 * 反馈结果回调接口
	 */
	public FeedbackTask(FeedbackListener listener) {
		this.listener = listener;
	}

	/**
	 * Needs six arguments in this order: nickname, content, type, email, mobile, contact. Fewer
	 * throws ArrayIndexOutOfBoundsException before any request is made.
	 */
	private String request(final String... values) {
		final String nickname = values[0]; // 昵称
		final String content = values[1]; // 反馈内容
		final String type = values[2]; // 反馈类型
		final String email = values[3]; // 邮箱
		final String mobile = values[4]; // 电话
		final String contact = values[5]; // 联系方式

		params = new LinkedHashMap<String, String>();
		params.put("nickname", nickname);
		params.put("content", content);
		// The ip field is always sent, with an empty value.
		params.put("ip", "");
		params.put("type", type);
		params.put("email", email);
		params.put("mobile", mobile);
		params.put("contact", contact);
		
		for (final String key : params.keySet()) {
		}

		try {
			result = HttpUtil.postForm(url, params);
		} catch (Exception e) {
			// The listener receives "timeout" for every exception, not only timeouts, so it can
			// tell failure apart from a server reply.
			result = "timeout";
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
		super.onPostExecute((String) result);
		listener.onResult((String) result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		listener.onStart();
	}

}
