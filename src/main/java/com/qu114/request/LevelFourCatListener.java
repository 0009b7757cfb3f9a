/*
 * Callback for LevelFourCatTask: onStart, then onResult with categories or null.
 */
package com.qu114.request;

import com.qu114.model.LevelFourCatDataModel;

import java.util.ArrayList;

public interface LevelFourCatListener {

	void onStart();
	
	void onResult(ArrayList<LevelFourCatDataModel> categories);
	
}
