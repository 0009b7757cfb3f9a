/*
 * Runnable posted with a delay by CityListIndexListener to hide the overlay letter again.
 */
package com.qu114.ui;

import android.view.View;

final class CityListHideTask implements Runnable{
	final CityList cityList;

	CityListHideTask(CityList cityList) {
		this.cityList = cityList;
	}

	@Override
	public final void run() {
		cityList.overlayText.setVisibility(View.GONE);
	}
}
