/*
 * Callback for ItemListTask: onStart, then onResult with a JSON array or "timeout".
 */
package com.qu114.request;

public interface ItemListListener {

	public void onStart();

	public void onResult(String json);
}
