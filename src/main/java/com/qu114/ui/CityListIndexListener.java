/*
 * Jumps the city list to the first row of a touched index letter and shows that letter in the
 * overlay.
 */
package com.qu114.ui;

import android.view.View;

final class CityListIndexListener implements IndexChangeListener{
	final CityList cityList;

	CityListIndexListener(CityList cityList) {
		this.cityList = cityList;
	}

	@Override
	public final void onLetterChanged(String text) {
		// Letters with no cities are ignored, since indexMap holds only keys that start a group.
		if (cityList.indexMap.get(text) != null) {
			int pos = (Integer) cityList.indexMap.get(text);
			cityList.listView.setSelection(pos);
			cityList.overlayText.setText(cityList.letters[pos]);
			cityList.overlayText.setVisibility(View.VISIBLE);
			// Any pending hide is cancelled first, so quick touches keep the overlay up for a full
			// delay after the last one.
			cityList.handler.removeCallbacks(cityList.letterHelper);
			/*
			 * 延迟1.5秒后执行，让overlay为不可见
			 */
			cityList.handler.postDelayed(cityList.letterHelper, 1500);			
		}
		
	}
	
}
