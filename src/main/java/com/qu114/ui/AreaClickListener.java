/*
 * Handles a pick in the district list that appears after a city area is chosen. It stores the
 * chosen district in the shared preferences, relabels the area button, closes the popup and starts
 * a new item list query whose reply goes to ChildListLoadHandler. Position 0 is the "all" row that
 * AreaLoadHandler puts first with an empty id, so choosing it clears strAreaUrl and strAreaName
 * instead of storing a district. Every field is reached through the chain of handlers that leads
 * back to the CommonListActivity.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qu114.request.ItemListTask;

final class AreaClickListener implements AdapterView.OnItemClickListener {
   /**
    * The listener's creator; its clickListener.cityLoadHandler.activity chain leads to the
    * activity whose lists and preferences this listener reads and writes.
    */
   final AreaLoadHandler areaLoadHandler;

   AreaClickListener(AreaLoadHandler areaLoadHandler) {
      this.areaLoadHandler = areaLoadHandler;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
      // Row 0 maps to an empty id, so empty strings are stored and the list is no longer narrowed
      // by district. The button still shows the row 0 label.
      if(pos == 0) {
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor = this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.edit();
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor.putString("strAreaUrl", "");
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor.putString("strAreaName", "");
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor.commit();
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.areaButton.setText(this.areaLoadHandler.clickListener.cityLoadHandler.activity.districtNames.get(pos)+"  ▼");
      } else {
    	  // districtIds and districtNames share one row order, so pos picks a matching url and
    	  // name. For example, pos 2 stores the second district the server returned.
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor = this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.edit();
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor.putString("strAreaUrl", this.areaLoadHandler.clickListener.cityLoadHandler.activity.districtIds.get(pos));
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor.putString("strAreaName", this.areaLoadHandler.clickListener.cityLoadHandler.activity.districtNames.get(pos));
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefsEditor.commit();
    	  this.areaLoadHandler.clickListener.cityLoadHandler.activity.areaButton.setText(this.areaLoadHandler.clickListener.cityLoadHandler.activity.districtNames.get(pos)+"  ▼");
      }

      this.areaLoadHandler.clickListener.cityLoadHandler.activity.areaPopup.dismiss();
      // The preference reads below come after the commit above, so strAreaUrl and strAreaName
      // carry the selection just made. city_code falls back to "GZ" here but to an empty string in
      // CityClickListener. The last two literals match the iPageIndex 1 and iPageSize 10 that
      // KindItemClickListener stores.
      ItemListTask task = new ItemListTask(new ChildListLoadHandler(this));
      task.execute(new String[]{this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("strChildUrl", ""),this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("iChildId", ""),
    		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("city_code", "GZ"),
	    		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("strDisUrl", ""),
	    		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("strAreaUrl", ""),
	    		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("strDisName", ""),
	    		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("strAreaName", ""),
		   		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("iLevelId", ""),
		   		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("strCatUrl", ""),
		   		  this.areaLoadHandler.clickListener.cityLoadHandler.activity.prefs.getString("strCatName", ""),
		   		  "1","10"});

   }
   
}
