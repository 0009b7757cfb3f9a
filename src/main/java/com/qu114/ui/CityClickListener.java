/*
 * Handles a pick in the city area list that CityLoadHandler builds. It marks the row as selected,
 * drops any districts from an earlier pick and stores the area's url and name, which are empty for
 * row 0, the whole-city entry. It then starts a CityAreaTask whose reply goes to a new
 * AreaLoadHandler that is given the picked row.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qu114.request.CityAreaTask;

final class CityClickListener implements AdapterView.OnItemClickListener {
   final CityLoadHandler cityLoadHandler;

   CityClickListener(CityLoadHandler cityLoadHandler) {
      this.cityLoadHandler = cityLoadHandler;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	  // Paging goes back to 2, the same value ChildListLoadHandler sets after a first page.
	  this.cityLoadHandler.activity.page = 2;
      this.cityLoadHandler.activity.filterAdapter.setSelectedIndex(pos);
      // The null check covers the case where no district list exists yet.
      if(this.cityLoadHandler.activity.districtNames != null) {
    	  this.cityLoadHandler.activity.districtNames.clear();
      }

      this.cityLoadHandler.activity.filterAdapter.notifyDataSetInvalidated();
      // Row 0 is the city-name entry with an empty id, so the district filter is cleared rather
      // than set.
      if(pos == 0) {
    	  this.cityLoadHandler.activity.prefsEditor = this.cityLoadHandler.activity.prefs.edit();
          this.cityLoadHandler.activity.prefsEditor.putString("strDisUrl", "");
          this.cityLoadHandler.activity.prefsEditor.putString("strDisName", "");
          this.cityLoadHandler.activity.prefsEditor.commit();
          this.cityLoadHandler.activity.areaButton.setText(this.cityLoadHandler.activity.areaNames.get(pos) + "  ▼");
      } else {
    	  this.cityLoadHandler.activity.prefsEditor = this.cityLoadHandler.activity.prefs.edit();
          this.cityLoadHandler.activity.prefsEditor.putString("strDisUrl", this.cityLoadHandler.activity.areaIds.get(pos));
          this.cityLoadHandler.activity.prefsEditor.putString("strDisName", this.cityLoadHandler.activity.areaNames.get(pos));
          this.cityLoadHandler.activity.prefsEditor.commit();
          this.cityLoadHandler.activity.areaButton.setText(this.cityLoadHandler.activity.areaNames.get(pos) + "  ▼");
      }

     CityAreaTask area = new CityAreaTask(new AreaLoadHandler(this, pos));
     // strDisUrl is read back after the commit, so the district query uses the area just chosen.
     // city_code falls back to an empty string here.
     area.execute(new String[]{this.cityLoadHandler.activity.prefs.getString("city_code", ""), this.cityLoadHandler.activity.prefs.getString("strDisUrl", "")});
   }
}
