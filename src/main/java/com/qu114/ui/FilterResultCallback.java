/*
 * Receives the result of the product search started by SubItemClickListener. It reaches the list
 * screen through the chain of three parent references, clears the list before the request, and
 * rebuilds the adapter when results arrive.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.adapter.SocialListAdapter;
import com.qu114.request.ProductSearchListener;

final class FilterResultCallback implements ProductSearchListener {

    final SubItemClickListener parent;

    FilterResultCallback(SubItemClickListener subItemClickListener) {
        this.parent = subItemClickListener;
    }

    @Override
    public void onStart() {
        // The chain runs SubItemClickListener to SubCategoryCallback to CategoryClickListener,
        // which holds the activity. Pull-to-load is turned off while the fresh search is running.
        parent.parent.parent.activity.listView.disablePullLoad();
        parent.parent.parent.activity.topLoadingLayout.setVisibility(View.VISIBLE);
        parent.parent.parent.activity.items.clear();
        parent.parent.parent.activity.adapter.notifyDataSetChanged();
        // hasMore is reset because a new filter starts a new result set.
        parent.parent.parent.activity.hasMore = true;
    }

    @Override
    public void onResult(String jsonResult) {
        SoCommonListActivity.showSearchResult(parent.parent.parent.activity, jsonResult);
        // A new adapter is built over the same items list that showSearchResult has just filled.
        parent.parent.parent.activity.adapter = new SocialListAdapter(parent.parent.parent.activity.getApplicationContext(), parent.parent.parent.activity.items);
        parent.parent.parent.activity.listView.setAdapter(parent.parent.parent.activity.adapter);
        parent.parent.parent.activity.topLoadingLayout.setVisibility(View.GONE);
        // The filter search always asks for page 1, so the next load-more must ask for page 2.
        SoCommonListActivity.pageIndex = 2;
    }

}
