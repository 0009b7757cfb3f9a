/*
 * Handles a pick in the category dropdown by storing the chosen category in preferences,
 * relabelling the kind button, closing the popup and starting a fresh item-list load. Positions
 * map one-to-one onto the activity's categoryIds and categoryNames lists built by
 * CategoryLoadListener, where entry 0 stands for the whole parent category. CategoryChildCallback
 * receives the load and reaches the activity back through this listener's parent.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qu114.request.ItemListTask;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryLoadListener parent;
	
	CategoryItemClickListener(CategoryLoadListener parent){
		this.parent = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Position 0 covers the whole current category, so it is stored with iLevelId "2" and has
		// its prefix character stripped from the stored name. Any other position is stored with
		// iLevelId "4".
		if (position != 0) {
			parent.activity.prefsEditor = parent.activity.prefs.edit();
			parent.activity.prefsEditor.putString("strCatUrl",
					parent.activity.categoryIds.get(position));
			parent.activity.prefsEditor.putString("strCatName",
					parent.activity.categoryNames.get(position));
			parent.activity.prefsEditor.putString("iLevelId", "4");
			// apply writes to disk asynchronously but updates the in-memory preferences at once,
			// so the getString calls below already see the new values.
			parent.activity.prefsEditor.apply();
			parent.activity.kindButton
					.setText(parent.activity.categoryNames.get(position)
							+ "  ▼");
		} else {
			parent.activity.prefsEditor = parent.activity.prefs.edit();
			parent.activity.prefsEditor.putString("strCatUrl",
					parent.activity.categoryIds.get(position));
			parent.activity.prefsEditor.putString("strCatName",
					parent.activity.categoryNames.get(position).replace("全", ""));
			parent.activity.prefsEditor.putString("iLevelId", "2");
			parent.activity.prefsEditor.apply();
			parent.activity.kindButton
					.setText(parent.activity.categoryNames.get(position)
							+ "  ▼");
		}
		parent.activity.levelPopup.dismiss();
		ItemListTask task = new ItemListTask(new CategoryChildCallback(this));
		// Arguments are read back from preferences in the fixed order ItemListTask takes, followed
		// by the literals "1" and "10"; city_code falls back to "GZ" and the rest to empty
		// strings.
		task.execute(parent.activity.prefs.getString("strChildUrl", ""), 
				parent.activity.prefs.getString("iChildId", ""), 
				parent.activity.prefs.getString("city_code", "GZ"), 
				parent.activity.prefs.getString("strDisUrl", ""),
				parent.activity.prefs.getString("strAreaUrl", ""), 
				parent.activity.prefs.getString("strDisName", ""), 
				parent.activity.prefs.getString("strAreaName", ""),
				parent.activity.prefs.getString("iLevelId", ""),
				parent.activity.prefs.getString("strCatUrl", ""),
				parent.activity.prefs.getString("strCatName", ""),
				"1",
				"10");
	}
}
