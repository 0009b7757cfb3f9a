/*
 * Loads the city's districts into the left filter list. onStart resets the district lists and
 * empties any sub-area lists from an earlier load. onResult puts the stored city name first with
 * an empty URL, appends each district's name and URL at matching indexes, and binds a
 * SelectableListAdapter and a CityItemClickListener to the left list view.
 */
package com.qu114.ui;

import android.content.Context;

import com.qu114.adapter.SelectableListAdapter;
import com.qu114.model.CityDisModel;
import com.qu114.request.CityDisListener;

import java.util.ArrayList;

/**
 * 地区列表的回调重写
 *
 */
final class CityListLoadCallback implements CityDisListener {

    final SoCommonListActivity activity;

    CityListLoadCallback(final SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.regionList = new ArrayList<String>();
        activity.districtList = new ArrayList<String>();
        // Clearing is skipped while either list is null.
        if (activity.subAreaList != null && activity.parentList != null) {
            activity.subAreaList.clear();
            activity.parentList.clear();
        }
    }

    @Override
    public final void onResult(final ArrayList<CityDisModel> result) {
        // The city name comes from the "city" preferences file, not from commonPrefs. A missing
        // name gives an empty first row.
        activity.dataPrefs = activity.getSharedPreferences("city", Context.MODE_PRIVATE);
        activity.regionList.add(activity.dataPrefs.getString("cityname", ""));
        activity.districtList.add("");
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                activity.regionList.add(result.get(i).getAlias_name());
                activity.districtList.add(result.get(i).getAlias_url());
            }
        }
        activity.areaAdapter = new SelectableListAdapter(
                activity.getApplicationContext(), activity.regionList);
        activity.areaAdapter.notifyDataSetInvalidated();
        activity.leftListView.setAdapter(activity.areaAdapter);
        activity.leftListView.setOnItemClickListener(new CityItemClickListener(this));
    }

}
