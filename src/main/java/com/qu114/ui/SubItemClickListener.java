/*
 * Handles a tap in the sub-category list. It stores the chosen parent and child URLs in the shared
 * preferences, closes the filter popup, then runs a product search for page 1 with 10 rows. The
 * search arguments are read back from those preferences, and FilterResultCallback handles the
 * results.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.qu114.request.ProductSearchTask;

final class SubItemClickListener implements OnItemClickListener {
    final SubCategoryCallback parent;

    SubItemClickListener(SubCategoryCallback subCategoryCallback) {
        this.parent = subCategoryCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View item, int p, long id) {
        // Row 0 is the "all" row: its URL becomes the parent URL and the child URL is cleared.
        // strCatName is not changed in this case.
        if (p == 0) {
            parent.parent.activity.kindButton.setText(parent.parent.activity.areaList.get(p) + "  ▼");
            parent.parent.activity.prefsEditor = parent.parent.activity.commonPrefs.edit();
            parent.parent.activity.prefsEditor.putString("strParentUrl", parent.parent.activity.kindList.get(p));
            parent.parent.activity.prefsEditor.putString("strChildUrl", "");
            parent.parent.activity.prefsEditor.commit();
        } else {
            parent.parent.activity.kindButton.setText(parent.parent.activity.areaList.get(p) + "  ▼");
            parent.parent.activity.prefsEditor = parent.parent.activity.commonPrefs.edit();
            // For any other row, row 0 still supplies the parent URL and the tapped row supplies
            // the child URL. For example, a tap on row 3 stores kindList[0] as the parent and
            // kindList[3] as the child.
            parent.parent.activity.prefsEditor.putString("strParentUrl", parent.parent.activity.kindList.get(0));
            parent.parent.activity.prefsEditor.putString("strChildUrl", parent.parent.activity.kindList.get(p));
            parent.parent.activity.prefsEditor.putString("strCatName", parent.parent.activity.areaList.get(p));
            parent.parent.activity.prefsEditor.apply();
        }
        parent.parent.activity.rightFilterPopup.dismiss();

        ProductSearchTask task = new ProductSearchTask(new FilterResultCallback(this));
        // The arguments go in a fixed order: city code (defaults to "GZ"), child URL, keywords,
        // page "1", page size "10", area URL, district URL and parent URL. The values just saved
        // above are read back here.
        task.execute(new String[] { parent.parent.activity.commonPrefs.getString("city_code", "GZ"), parent.parent.activity.commonPrefs.getString("strChildUrl", ""), parent.parent.activity.commonPrefs.getString("strKeyWords", ""), "1", "10", parent.parent.activity.commonPrefs.getString("strAreaUrl", ""),
                parent.parent.activity.commonPrefs.getString("strDisUrl", ""), parent.parent.activity.commonPrefs.getString("strParentUrl", "") });
    }
}
