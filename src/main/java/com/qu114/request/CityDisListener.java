/*
 * Callback for CityDisTask: onStart before requesting, then onResult with the districts.
 */
package com.qu114.request;

import com.qu114.model.CityDisModel;

import java.util.ArrayList;

public interface CityDisListener {

	void onStart();
	
	void onResult(ArrayList<CityDisModel> districts);
	
}
