package com.qu114.ui;

import android.content.DialogInterface;
import android.database.Cursor;

/**
 * 选择城市对话框的回调
 *
 */
final class CitySelectConfirmListener implements DialogInterface.OnClickListener {
    
    final KindActivity activity;
    
    CitySelectConfirmListener(KindActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stores the located city, then maps its name to a code through T_City.
        activity.addressView.setText(activity.locatedCity + " ▼");
        activity.prefsEditor = activity.cityPrefs.edit();
        activity.prefsEditor.putString("cityname", activity.locatedCity);
        activity.prefsEditor.commit();
        if (activity.commonPrefs != null) {
            Cursor c = activity.cityDb.rawQuery(
                    "SELECT * FROM T_City WHERE CityName = ?",
                    new String[] { activity.cityPrefs.getString("cityname", "广州") });
            // The name is read back from prefs and defaults to 广州 when absent. A city that is not
            // in the table keeps the stored city code.
            if (c.moveToPosition(0)) {
                String cityCode = c.getString(c.getColumnIndex("city_code"));
                activity.prefsEditor = activity.commonPrefs.edit();
                activity.prefsEditor.putString("city_code", cityCode);
                activity.prefsEditor.commit();
            }
            c.close();
        }
    }
    
}
