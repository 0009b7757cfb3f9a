/*
 * Fills the right-hand list with the sub-areas of the district picked at the given position.
 * onStart replaces the activity's name and URL lists with new empty ones. onResult puts an "all"
 * row first, which is the region name prefixed with "全" and an empty URL, then adds one row per
 * result, so the two lists stay index-aligned. It then binds a new SubListAdapter and a
 * CityAreaItemClickListener to the right list view.
 */
package com.qu114.ui;

import com.qu114.adapter.SubListAdapter;
import com.qu114.model.CityAreaModel;
import com.qu114.request.CityAreaListener;

import java.util.ArrayList;

/**
 * 下级地区的加载回调重写方法
 *
 */
final class CityAreaLoadCallback implements CityAreaListener {

    final CityItemClickListener owner;
    /**
     * Index into regionList of the district this load is for.
     */
    private final int position;

    CityAreaLoadCallback(final CityItemClickListener owner,
    		final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onStart() {
        owner.owner.activity.subAreaList = new ArrayList<String>();
        owner.owner.activity.parentList = new ArrayList<String>();
    }

    @Override
    public final void onResult(final ArrayList<CityAreaModel> result) {
        owner.owner.activity.subAreaList.add("全"
                + owner.owner.activity.regionList.get(position));
        owner.owner.activity.parentList.add("");
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                owner.owner.activity.subAreaList.add(result.get(i).getAlias_name());
                owner.owner.activity.parentList.add(result.get(i).getAlias_url());
            }
        }
        owner.owner.activity.kindAdapter = new SubListAdapter(
                owner.owner.activity.getApplicationContext(), owner.owner.activity.subAreaList);
        owner.owner.activity.kindAdapter.notifyDataSetInvalidated();
        owner.owner.activity.rightListView.setAdapter(owner.owner.activity.kindAdapter);
        owner.owner.activity.rightListView.setOnItemClickListener(new CityAreaItemClickListener(this));
    }
}
