package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.qu114.request.ProductSearchTask;

final class SubItemClickListener implements OnItemClickListener {
    /** 外部类对象的引用（Outer class instance reference） */
    final SubCategoryCallback parent;

    SubItemClickListener(SubCategoryCallback subCategoryCallback) {
        this.parent = subCategoryCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View item, int p, long id) {
        if (p == 0) {
            parent.parent.activity.kindButton.setText(parent.parent.activity.areaList.get(p) + "  ▼");
            parent.parent.activity.historyEditor = parent.parent.activity.cityPrefs.edit();
            parent.parent.activity.historyEditor.putString("strParentUrl", parent.parent.activity.kindList.get(p));
            parent.parent.activity.historyEditor.putString("strChildUrl", "");
            parent.parent.activity.historyEditor.commit();
        } else {
            parent.parent.activity.kindButton.setText(parent.parent.activity.areaList.get(p) + "  ▼");
            parent.parent.activity.historyEditor = parent.parent.activity.cityPrefs.edit();
            parent.parent.activity.historyEditor.putString("strParentUrl", parent.parent.activity.kindList.get(0));
            parent.parent.activity.historyEditor.putString("strChildUrl", parent.parent.activity.kindList.get(p));
            parent.parent.activity.historyEditor.putString("strCatName", parent.parent.activity.areaList.get(p));
            parent.parent.activity.historyEditor.apply();
        }
        parent.parent.activity.rightFilterPopup.dismiss();

        ProductSearchTask task = new ProductSearchTask(new FilterResultCallback(this));
        task.execute(new String[] { parent.parent.activity.cityPrefs.getString("city_code", "GZ"), parent.parent.activity.cityPrefs.getString("strChildUrl", ""), parent.parent.activity.cityPrefs.getString("strKeyWords", ""), "1", "10", parent.parent.activity.cityPrefs.getString("strAreaUrl", ""),
                parent.parent.activity.cityPrefs.getString("strDisUrl", ""), parent.parent.activity.cityPrefs.getString("strParentUrl", "") });
    }
}
