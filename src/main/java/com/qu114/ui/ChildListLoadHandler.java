/*
 * Reloads the main item list after a district is chosen through AreaClickListener. onStart resets
 * the activity to a first-page state: it stops any pull refresh, shows the top loading view,
 * empties items and sets firstPage. onResult fills items through
 * CommonListActivity.handleLoadResult, attaches a new adapter over them, hides the loading view
 * and sets the next page to fetch.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.adapter.ListInfoAdapter;
import com.qu114.request.ItemListListener;

final class ChildListLoadHandler implements ItemListListener {
   final AreaClickListener areaClickListener;

   ChildListLoadHandler(AreaClickListener areaClickListener) {
      this.areaClickListener = areaClickListener;
   }

   @Override
   public final void onStart() {
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.xListView.stopRefresh();
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.topLoading.setVisibility(View.VISIBLE);
      // items is cleared here, before the request returns, so rows from the previous filter never
      // appear in the new list.
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.items.clear();
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.firstPage = true;
   }

   @Override
   public final void onResult(String result) {
      // The page is parsed into items, then a new adapter over items is swapped in.
      CommonListActivity.handleLoadResult(this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity, result);
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.adapter = new ListInfoAdapter(this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.getApplicationContext(), this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.items);
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.xListView.setAdapter(this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.adapter);
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.topLoading.setVisibility(View.GONE);
      // The first page is now loaded, so later paging starts from page 2.
      this.areaClickListener.areaLoadHandler.clickListener.cityLoadHandler.activity.page = 2;
   }
}
