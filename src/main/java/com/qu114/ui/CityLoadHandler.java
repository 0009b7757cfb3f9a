/*
 * Builds the first level of the filter, the areas of the current city, and attaches it to
 * mainListView with a CityClickListener. onStart swaps in empty area lists and clears the district
 * lists left from an earlier load, but only when both of them exist. onResult puts the stored city
 * name first with an empty id, then appends each returned area's name and url in matching order.
 */
package com.qu114.ui;

import android.content.Context;

import com.qu114.adapter.SelectableListAdapter;
import com.qu114.model.CityDisModel;
import com.qu114.request.CityDisListener;

import java.util.ArrayList;

final class CityLoadHandler implements CityDisListener {
   final CommonListActivity activity;

   CityLoadHandler(CommonListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.areaNames = new ArrayList();
      this.activity.areaIds = new ArrayList();
      if(this.activity.districtNames != null && this.activity.districtIds != null) {
         this.activity.districtNames.clear();
         this.activity.districtIds.clear();
      }

   }

   @Override
   public final void onResult(ArrayList<CityDisModel> list) {
      this.activity.cityPrefs = this.activity.getSharedPreferences("city", Context.MODE_PRIVATE);
      // The city name comes from the "city" preferences and defaults to an empty string. With a
      // null list, this one row is the whole list.
      this.activity.areaNames.add(this.activity.cityPrefs.getString("cityname", ""));
      this.activity.areaIds.add("");
      int i;
      if(list != null) {
         for(i = 0; i < list.size(); ++i) {
            this.activity.areaNames.add(list.get(i).getAlias_name());
            this.activity.areaIds.add(list.get(i).getAlias_url());
         }
      }

      this.activity.filterAdapter = new SelectableListAdapter(this.activity.getApplicationContext(), this.activity.areaNames);
      this.activity.filterAdapter.notifyDataSetInvalidated();
      this.activity.mainListView.setAdapter(this.activity.filterAdapter);
      this.activity.mainListView.setOnItemClickListener(new CityClickListener(this));
   }
}
