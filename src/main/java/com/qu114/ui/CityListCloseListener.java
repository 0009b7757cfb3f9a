/*
 * Closes the city picker without choosing a city. The overlay letter view is taken off the
 * WindowManager before finishing, since that view is not part of the activity's own layout.
 */
package com.qu114.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

final class CityListCloseListener implements View.OnClickListener{
	final CityList cityList;

	CityListCloseListener(CityList cityList) {
		this.cityList = cityList;
	}

	@Override
	public final void onClick(View v) {
		WindowManager windowManager = (WindowManager) cityList.getSystemService(Context.WINDOW_SERVICE);
		windowManager.removeView(cityList.overlayText);
		cityList.finish();
		
	}
}
