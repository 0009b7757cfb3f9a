/*
 * Clear button handler that empties the city search field, leaving the list and the stored city
 * unchanged.
 */
package com.qu114.ui;

import android.view.View;

final class CityListClearListener implements View.OnClickListener{
	final CityList cityList;
	
	CityListClearListener(CityList cityList) {
		this.cityList = cityList;
	}

	@Override
	public final void onClick(View v) {
		cityList.searchInput.setText("");
	}
}
