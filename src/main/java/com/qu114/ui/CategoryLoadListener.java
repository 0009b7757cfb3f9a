/*
 * Fills the category dropdown once the level-four category list arrives. onStart replaces both
 * parallel lists on the activity. onResult puts the current parent category first, then each
 * returned entry's alias name and URL, so one index addresses both a name and its id. It then
 * binds a SubListAdapter to the level-four list view and registers the click handler that works on
 * those indices.
 */
package com.qu114.ui;

import android.util.Log;

import com.qu114.adapter.SubListAdapter;
import com.qu114.model.LevelFourCatDataModel;
import com.qu114.request.LevelFourCatListener;

import java.util.ArrayList;

final class CategoryLoadListener implements LevelFourCatListener {
	final CommonListActivity activity;
	
	CategoryLoadListener(CommonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		// Fresh lists are created so each load starts from empty parallel lists.
		activity.categoryNames = new ArrayList<String>();
		activity.categoryIds = new ArrayList<String>();
	}

	@Override
	public final void onResult(ArrayList<LevelFourCatDataModel> categoryList) {
		// Entry 0 is always the parent category from preferences and is added even when
		// categoryList is null, so the dropdown always has at least one row.
		activity.categoryNames.add("全"
				+ activity.prefs.getString("strCatName", ""));
		activity.categoryIds.add(activity.prefs.getString("strCatUrl", ""));
		if (categoryList != null) {
			for (int i = 0; i < categoryList.size(); i++) {
				activity.categoryNames.add(categoryList.get(i).getAlias_name());
				activity.categoryIds.add(categoryList.get(i).getAlias_url());
				Log.i("CommonListActivity", activity.categoryNames.get(i));
			}
		}

		activity.kindAdapter = new SubListAdapter(
				activity.getApplicationContext(), activity.categoryNames);
		activity.kindAdapter.notifyDataSetInvalidated();
		activity.level4ListView.setAdapter(activity.kindAdapter);

		activity.level4ListView
				.setOnItemClickListener(new CategoryItemClickListener(this));

	}
}
