package com.qu114.request;

import android.os.AsyncTask;

import com.qu114.ui.CharShifter;
import com.qu114.util.HttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * 城市产品精确搜索
 * 
 */
public final class ProductSearchTask extends AsyncTask {

	ProductSearchListener listener;
	String response;
	String result;
	private Map<String, String> params;
	final String url = CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoTp?bu\\");

	/**
	 * @param listener
	 * 请求结果回调接口
	 */
	public ProductSearchTask(ProductSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * Expects eight strings in this order. Fewer throws before the try.
	 */
	private String request(final String... values) {
		final String strCityCode = values[0]; 		//城市代码
		final String strChildUrl = values[1]; 		//childUrl
		final String strKeyWords = values[2]; 		//搜索关键字
		final String iPageIndex = values[3];		//页码 
		final String iPageSize = values[4];			//每页数量
		final String strAreaCode = values[5]; 		//区域id
		final String strDisCode = values[6]; 		//商圈id
		final String strParentUrl = values[7]; 		// 一级分类

		// LinkedHashMap keeps the fields in the order they are put.
		params = new LinkedHashMap<String, String>();
		params.put("strCityCode", strCityCode);
		params.put("strChildUrl", strChildUrl);
		params.put("strKeyWords", strKeyWords);
		params.put("iPageIndex", iPageIndex);
		params.put("iPageSize", iPageSize);
		params.put("strAreaCode", strAreaCode);
		params.put("strDisCode", strDisCode);
		params.put("strParentUrl", strParentUrl);

		try {
			response = HttpUtil.postForm(url, params);
			// Keeps the first "[" through the first "}]", e.g. {"r":[{"p":1}]} gives [{"p":1}].
			// Any failure, including a reply without "[", yields "timeout", as in ItemListTask.
			result = response.substring(response.indexOf("["),
					response.indexOf("}]") + 2);
		} catch (Exception e) {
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
