/*
 * Confirms a city typed into the search field. A name found in cityNameList is saved to the
 * picker's preferences and then looked up in the T_City table, and its city_code is copied into
 * commonPrefs. After that the letter overlay is removed and the picker closes. An unknown name
 * only shows a toast.
 */
package com.qu114.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

final class CityListConfirmListener implements View.OnClickListener{
	final CityList cityList;
	
	CityListConfirmListener(CityList cityList) {
		this.cityList = cityList;
	}

	@Override
	public final void onClick(View v) {
		String inputName = cityList.searchInput.getText().toString();
		// List.contains compares with equals, so the match is exact and case-sensitive, and extra
		// spaces make the name unknown.
		if (cityList.cityNameList.contains(inputName)) {
			cityList.prefsEditor = cityList.prefs.edit();
			cityList.prefsEditor.putString("cityname", inputName);
			cityList.prefsEditor.putBoolean("isfirstrun", false);
			cityList.prefsEditor.commit();
			
			// The name is read back from preferences and bound as a query parameter rather than
			// joined into the SQL text.
			Cursor cursor = cityList.database.rawQuery("SELECT * FROM T_City WHERE CityName = ?", new String[]{cityList.prefs.getString("cityname", "广州")});
			// Only the first matching row is read; the contains check above has already accepted
			// the name.
			cursor.moveToPosition(0);
			String city_code = cursor.getString(cursor.getColumnIndex("city_code"));
			cityList.prefsEditor = cityList.commonPrefs.edit();
			cityList.prefsEditor.putString("city_code", city_code);
			cityList.prefsEditor.commit();
			cursor.close();
			((WindowManager) cityList.getSystemService(Context.WINDOW_SERVICE)).removeView(cityList.overlayText);
			cityList.finish();
		}else {
			Toast.makeText(cityList.getApplicationContext(), "对不起，暂无"+inputName+"的信息", Toast.LENGTH_SHORT).show();
		}
		
	}
}
