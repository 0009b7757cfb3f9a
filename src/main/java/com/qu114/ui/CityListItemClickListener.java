/*
 * Handles a tap on a city row the way CityListConfirmListener handles typed input. A known city is
 * shown in a toast and saved as cityname with isfirstrun cleared, and its city_code is looked up
 * in T_City and stored in commonPrefs. The overlay is then removed and the picker finishes. A city
 * missing from cityNameList only shows a toast, and nothing is saved.
 */
package com.qu114.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qu114.model.CityModel;

final class CityListItemClickListener implements AdapterView.OnItemClickListener{
	final CityList cityList;
	
	CityListItemClickListener(CityList cityList) {
		this.cityList = cityList;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int position, long id) {
		// The row is read from the list view's own adapter, so position indexes that adapter's
		// data.
		CityModel item = (CityModel) cityList.listView.getAdapter()
				.getItem(position);
		if (cityList.cityNameList.contains(item.getCityName())) {
			Toast.makeText(cityList, item.getCityName(), Toast.LENGTH_SHORT).show();
			cityList.prefsEditor = cityList.prefs.edit();
			cityList.prefsEditor.putString("cityname", item.getCityName());
			cityList.prefsEditor.putBoolean("isfirstrun", false);
			cityList.prefsEditor.commit();
			
			// Only the first result row is read, and the column is found by name, so column order
			// in T_City does not matter.
			Cursor cursor = cityList.database.rawQuery("SELECT * FROM T_City WHERE CityName = ?", new String[]{cityList.prefs.getString("cityname", "广州")});
			cursor.moveToPosition(0);
			String city_code = cursor.getString(cursor.getColumnIndex("city_code"));
			cityList.prefsEditor = cityList.commonPrefs.edit();
			cityList.prefsEditor.putString("city_code", city_code);
			cityList.prefsEditor.commit();
			cursor.close();
			
			// The overlay view belongs to the WindowManager, not the activity layout, so it is
			// removed before finishing.
			WindowManager windowManager = (WindowManager) cityList.getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(cityList.overlayText);
			cityList.finish();
			
		}else {
			Toast.makeText(cityList.getApplicationContext(), "对不起，暂无"+item.getCityName()+"的信息", Toast.LENGTH_SHORT).show();
		}
		
	}
}
