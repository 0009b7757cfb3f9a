/*
 * Callback for FeedbackTask: onStart, then onResult with the reply or "timeout".
 */
package com.qu114.request;

public interface FeedbackListener {

	public void onStart();

	public void onResult(String result);
}
