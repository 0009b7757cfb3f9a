/*
 * Callback for ProductSearchTask: onStart, then onResult with JSON or "timeout".
 */
package com.qu114.request;

public interface ProductSearchListener {

	public void onStart();

	public void onResult(String json);
}
