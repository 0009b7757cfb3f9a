/*
 * A one-method callback that hands a single string to its implementer.
 */
package com.qu114.ui;

/**
 * Callback receiving one string; each caller decides what the text holds.
 */
public interface IndexChangeListener {
	void onLetterChanged(String text);
}
