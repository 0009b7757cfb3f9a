/*
 * Callback for ParentListTask: onStart, then onResult with the array text.
 */
package com.qu114.request;

public interface ParentListListener {

	public void onStart();

	public void onResult(String results);
}
