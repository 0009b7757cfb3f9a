/*
 * Receives the districts of the city area picked in CityClickListener and turns them into the sub
 * list that AreaClickListener serves. onStart gives the activity new, empty districtNames and
 * districtIds lists. onResult fills both lists in the same order, then attaches a new adapter and
 * click listener to subListView.
 */
package com.qu114.ui;

import com.qu114.adapter.SubListAdapter;
import com.qu114.model.CityAreaModel;
import com.qu114.request.CityAreaListener;

import java.util.ArrayList;

final class AreaLoadHandler implements CityAreaListener {
   final CityClickListener clickListener;
   /**
    * The row the user picked in the area list; it is used to name the "all" entry.
    */
   private final int position;

   AreaLoadHandler(CityClickListener clickListener, int position) {
      this.clickListener = clickListener;
      this.position = position;
   }

   @Override
   public final void onStart() {
      this.clickListener.cityLoadHandler.activity.districtNames = new ArrayList<String>();
      this.clickListener.cityLoadHandler.activity.districtIds = new ArrayList<String>();
   }

   @Override
   public final void onResult(ArrayList<CityAreaModel> list) {
	  // Row 0 is always an "all" entry built from the picked area's name, with an empty id, so a
	  // null list still yields one selectable row.
	  this.clickListener.cityLoadHandler.activity.districtNames.add("全"+this.clickListener.cityLoadHandler.activity.areaNames.get(position));
	  this.clickListener.cityLoadHandler.activity.districtIds.add("");
      int i;
      if(list != null) {
         for(i = 0; i < list.size(); ++i) {
        	 this.clickListener.cityLoadHandler.activity.districtNames.add(list.get(i).getAlias_name());
        	 this.clickListener.cityLoadHandler.activity.districtIds.add(list.get(i).getAlias_url());
         }
      }

      // A new adapter is built over the refilled list on every result; the old one is not updated.
      this.clickListener.cityLoadHandler.activity.areaAdapter = new SubListAdapter(this.clickListener.cityLoadHandler.activity.getApplicationContext(), this.clickListener.cityLoadHandler.activity.districtNames);
      this.clickListener.cityLoadHandler.activity.areaAdapter.notifyDataSetInvalidated();

      this.clickListener.cityLoadHandler.activity.subListView.setAdapter(this.clickListener.cityLoadHandler.activity.areaAdapter);
      this.clickListener.cityLoadHandler.activity.subListView.setOnItemClickListener(new AreaClickListener(this));
   }

}
