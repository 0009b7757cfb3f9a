/*
 * Handles a pick in the left district list. It marks the row as selected, stores the district URL
 * and name (blank for row 0), relabels the area button, then loads that district's sub-areas
 * through a CityAreaLoadCallback bound to the same position.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qu114.request.CityAreaTask;

/**
 * 左边选择列表的回调重写，条目的点击事件
 *
 */
final class CityItemClickListener implements AdapterView.OnItemClickListener {

    final CityListLoadCallback owner;

    CityItemClickListener(final CityListLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View selectedView,
                                  final int position,
                                  final long id) {
        owner.activity.areaAdapter.setSelectedIndex(position);
        owner.activity.areaAdapter.notifyDataSetInvalidated();
        // Row 0 is the city row that CityListLoadCallback puts first with an empty URL, so it
        // clears the district filter. For row 2, the URL stored is districtList.get(2) and the
        // name is regionList.get(2).
        if (position == 0) {
            owner.activity.prefsEditor = owner.activity.commonPrefs.edit();
            owner.activity.prefsEditor.putString("strDisUrl", "");
            owner.activity.prefsEditor.putString("strDisName",
            		"");
            owner.activity.prefsEditor.commit();
            owner.activity.areaButton.setText(
                    owner.activity.regionList.get(position) + "  ▼");
        } else {
            owner.activity.prefsEditor = owner.activity.commonPrefs.edit();
            owner.activity.prefsEditor.putString("strDisUrl",
            		owner.activity.districtList.get(position));
            owner.activity.prefsEditor.putString("strDisName",
            		owner.activity.regionList.get(position));
            owner.activity.prefsEditor.commit();
            owner.activity.areaButton.setText(
                    owner.activity.regionList.get(position) + "  ▼");
        }
        // strDisUrl is read back after the commit, so the sub-area request gets the value just
        // stored, which is empty for row 0.
        new CityAreaTask(new CityAreaLoadCallback(this, position))
                .execute(
                        owner.activity.commonPrefs.getString("city_code", ""),
                        owner.activity.commonPrefs.getString("strDisUrl", "")
                );
    }

}
