/*
 * Handles a pick in the sub-area list. It stores the chosen area's URL and name in commonPrefs, or
 * blanks them for the first "all" row, relabels the area button, closes the left popup and reloads
 * the result list with the current filters. It reaches the activity through the owner chain back
 * to CityListLoadCallback.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qu114.request.ProductSearchTask;

final class CityAreaItemClickListener implements AdapterView.OnItemClickListener {

    final CityAreaLoadCallback owner;

    CityAreaItemClickListener(final CityAreaLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view,
                                  final int position,
                                  final long id) {
        // Row 0 is the "all" row that CityAreaLoadCallback puts first, with an empty parentList
        // entry. Both branches label the button with the row text followed by " ▼".
        if (position != 0) {
            owner.owner.owner.activity.prefsEditor = owner.owner.owner.activity.commonPrefs.edit();
            owner.owner.owner.activity.prefsEditor.putString("strAreaUrl",
            		owner.owner.owner.activity.parentList.get(position));
            owner.owner.owner.activity.prefsEditor.putString("strAreaName",
            		owner.owner.owner.activity.subAreaList.get(position));
            owner.owner.owner.activity.prefsEditor.commit();
            owner.owner.owner.activity.areaButton.setText(owner.owner.owner.activity.subAreaList.get(position) + "  ▼");
        } else {
            owner.owner.owner.activity.prefsEditor = owner.owner.owner.activity.commonPrefs.edit();
            owner.owner.owner.activity.prefsEditor.putString("strAreaUrl", "");
            owner.owner.owner.activity.prefsEditor.putString("strAreaName", "");
            owner.owner.owner.activity.prefsEditor.commit();
            owner.owner.owner.activity.areaButton.setText(owner.owner.owner.activity.subAreaList.get(position) + "  ▼");
        }
        // The search below reads the filters back from commonPrefs after the commits above, so the
        // new area is included. It passes "1" and "10" as the page arguments and uses city code
        // "GZ" when none is stored.
        owner.owner.owner.activity.leftFilterPopup.dismiss();
        // 重新加载子条目
        new ProductSearchTask(new SoCommonListReloadCallback(this))
                .execute(
                        owner.owner.owner.activity.commonPrefs.getString("city_code", "GZ"),
                        owner.owner.owner.activity.commonPrefs.getString("strChildUrl", ""),
                        owner.owner.owner.activity.commonPrefs.getString("strKeyWords", ""), "1",
                        "10",
                        owner.owner.owner.activity.commonPrefs.getString("strAreaUrl", ""),
                        owner.owner.owner.activity.commonPrefs.getString("strDisUrl", ""),
                        owner.owner.owner.activity.commonPrefs.getString("strParentUrl", ""));
    }
}
