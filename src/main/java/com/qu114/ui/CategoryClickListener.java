/*
 * Handles a tap on a top-level category. It marks the row as selected, stores the category in the
 * shared preferences and then loads that category's sub-categories. SubCategoryCallback fills the
 * sub-list from that result.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.qu114.request.ChildKindTask;

final class CategoryClickListener implements OnItemClickListener {
    final SoCommonListActivity activity;

    CategoryClickListener(SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View v, int p, long id) {
        activity.categoryAdapter.setSelectedIndex(p);
        activity.categoryAdapter.notifyDataSetInvalidated();
        // categoryList and categoryIds are read at the same index p, so the two arrays must stay
        // in step with the adapter rows.
        activity.kindButton.setText(activity.categoryList.get(p) + "  ▼");
        activity.prefsEditor = activity.commonPrefs.edit();
        // parentID saved here is read back later by ListItemClickListener to choose which detail
        // screen to open.
        activity.prefsEditor.putInt("parentID", activity.categoryIds[p]);
        activity.prefsEditor.putString("strCatName", activity.categoryList.get(p));
        activity.prefsEditor.apply();
        // Load the sub-categories of the selected category
        ChildKindTask childKindTask = new ChildKindTask(new SubCategoryCallback(this, p));
        // The task takes the id as a string, so the int is turned into text by adding an empty
        // string.
        childKindTask.execute(activity.categoryIds[p] + "");
    }
}
