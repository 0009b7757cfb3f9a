/*
 * Receives the item-list request started after a category pick and rebuilds the list screen from
 * it. onStart empties the held items and shows the top spinner before any data arrives. onResult
 * has the activity parse the JSON into those items and then installs a fresh adapter over them.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.adapter.ListInfoAdapter;
import com.qu114.request.ItemListListener;

final class CategoryChildCallback implements ItemListListener 
{
	final CategoryItemClickListener parent;
	
	CategoryChildCallback(CategoryItemClickListener parent){
		this.parent = parent;
	}

	@Override
	public final void onStart() {
		parent.parent.activity.topLoading.setVisibility(View.VISIBLE);
		parent.parent.activity.xListView.disablePullLoad();
		parent.parent.activity.items.clear();
		// Sets the first-page flag because the list was just emptied for a new category.
		parent.parent.activity.firstPage = true;
	}

	@Override
	public final void onResult(String json) {
		CommonListActivity.handleLoadResult(parent.parent.activity, json);
		parent.parent.activity.adapter = new ListInfoAdapter(parent.parent.activity.getApplicationContext(), parent.parent.activity.items);
		parent.parent.activity.xListView.setAdapter(parent.parent.activity.adapter);
		parent.parent.activity.topLoading.setVisibility(View.GONE);
		// The request asked for page "1", so the next paged load continues from 2.
		parent.parent.activity.page = 2;
	}
}
