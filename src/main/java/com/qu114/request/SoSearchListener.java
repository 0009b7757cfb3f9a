/*
 * Callback for SoSearchTask: onStart, then onResult with search results.
 */
package com.qu114.request;

import com.qu114.model.SoDataModel;

import java.util.ArrayList;

public interface SoSearchListener {

	void onStart();
	
	void onResult(ArrayList<SoDataModel> result);
	
}
