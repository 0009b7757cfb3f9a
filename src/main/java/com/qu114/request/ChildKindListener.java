/*
 * Callback ChildKindTask invokes: onStart before requesting, then onResult with the parsed kinds.
 */
package com.qu114.request;

import com.qu114.model.ChildKind;

import java.util.ArrayList;

public interface ChildKindListener {

	void onStart();
	
	void onResult(ArrayList<ChildKind> kinds);
}
