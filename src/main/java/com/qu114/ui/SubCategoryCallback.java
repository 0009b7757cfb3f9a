/*
 * Fills the sub-category list for the category that CategoryClickListener picked. onStart replaces
 * areaList and kindList with new empty lists. onResult puts an "all of this category" row first,
 * then appends each sub-category's name and alias URL, and hooks up SubItemClickListener.
 */
package com.qu114.ui;

import com.qu114.adapter.SubListAdapter;
import com.qu114.model.ChildKind;
import com.qu114.request.ChildKindListener;

import java.util.ArrayList;

final class SubCategoryCallback implements ChildKindListener {
    private final int position;
    final CategoryClickListener parent;

    SubCategoryCallback(CategoryClickListener categoryClickListener, int position) {
        this.parent = categoryClickListener;
        this.position=position;
    }

    @Override
    public void onStart() {
        // Fresh lists are made for each request, so rows from an earlier category never carry
        // over.
        parent.activity.areaList = new ArrayList<String>();
        parent.activity.kindList = new ArrayList<String>();
    }

    @Override
    public void onResult(ArrayList<ChildKind> childKind) {
        // Fill the sub-category list and listen for clicks on it
        parent.activity.areaList.add("全" + parent.activity.categoryNames[position]);
        // Row 0 of kindList holds the parent category's code, and SubItemClickListener relies on
        // this: a tap on row 0 uses it as the parent URL.
        parent.activity.kindList.add(parent.activity.categoryCodes[position]);
        // With a null result, only the "all" row is shown, so the list is never empty.
        if (childKind != null) {
            for (int i = 0; i < childKind.size(); i++) {
                parent.activity.areaList.add(childKind.get(i).getChild_name());
                // areaList and kindList are filled in step, so a row's name and its URL always
                // share the same index.
                parent.activity.kindList.add(childKind.get(i).getAlias_url());
            }
        }
        parent.activity.subAdapter = new SubListAdapter(parent.activity.getApplicationContext(), parent.activity.areaList);
        parent.activity.areaAdapter.notifyDataSetInvalidated();
        parent.activity.subListView.setAdapter(parent.activity.subAdapter);
        // The listener keeps a reference to this callback, which lets it reach areaList and
        // kindList from the current result.
        parent.activity.subListView.setOnItemClickListener(new SubItemClickListener(this));
    }
}
