/*
 * Callback for CityAreaTask: onStart before requesting, then onResult with the parsed areas.
 */
package com.qu114.request;

import com.qu114.model.CityAreaModel;

import java.util.ArrayList;

public interface CityAreaListener {

	void onStart();
	
	void onResult(ArrayList<CityAreaModel> areas);
	
}
