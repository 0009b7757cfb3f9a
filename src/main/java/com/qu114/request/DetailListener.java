/*
 * Callback for DetailTask: onStart, then onResult with one JSON object or null.
 */
package com.qu114.request;

public interface DetailListener {
	
	void onStart ();
	void onResult(String json);

}
