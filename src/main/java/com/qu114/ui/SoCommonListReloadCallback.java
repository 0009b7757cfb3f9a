/*
 * Reloads the result list after an area is picked. onStart disables pull-to-load, shows the
 * loading layout, empties the items and sets hasMore to true. onResult fills items through
 * showSearchResult, binds a new adapter and sets the static pageIndex to 2.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.adapter.SocialListAdapter;
import com.qu114.request.ProductSearchListener;

/**
 * 按地区筛选后重新加载列表的回调重写方法
 *
 */
final class SoCommonListReloadCallback implements ProductSearchListener {

    final CityAreaItemClickListener owner;

    SoCommonListReloadCallback(final CityAreaItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.owner.owner.owner.activity.listView.disablePullLoad();
        owner.owner.owner.owner.activity.topLoadingLayout.setVisibility(View.VISIBLE);
        // Items are cleared and the old adapter is notified before the request returns, so the
        // list shows empty while loading.
        owner.owner.owner.owner.activity.items.clear();
        owner.owner.owner.owner.activity.adapter.notifyDataSetChanged();
        owner.owner.owner.owner.activity.hasMore = true;
    }

    @Override
    public final void onResult(final String result) {
        SoCommonListActivity.showSearchResult(owner.owner.owner.owner.activity, result);
        owner.owner.owner.owner.activity.adapter = new SocialListAdapter(
                owner.owner.owner.owner.activity.getApplicationContext(),
                owner.owner.owner.owner.activity.items);
        owner.owner.owner.owner.activity.listView.setAdapter(owner.owner.owner.owner.activity.adapter);
        owner.owner.owner.owner.activity.topLoadingLayout.setVisibility(View.GONE);
        // The reload asked for page "1", so pageIndex is set to the following page, 2.
        SoCommonListActivity.pageIndex = 2;
    }

}
