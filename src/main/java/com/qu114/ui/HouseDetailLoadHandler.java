/*
 * Drives the screen while a house detail loads for the first time. onStart shows the top loading
 * view and hides the footer and the detail layout. onResult parses the reply through
 * HouseDetailActivity.handleDetailResult and, if a model results, binds it and shows the footer
 * and the detail. A null reply or the literal "[{}]" counts as failure and shows the retry layout.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.DetailListener;

final class HouseDetailLoadHandler implements DetailListener {
   final HouseDetailActivity activity;

   HouseDetailLoadHandler(HouseDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.topLoading.setVisibility(View.VISIBLE);
      this.activity.footBar.setVisibility(View.GONE);
      this.activity.detailLayout.setVisibility(View.GONE);
   }

   @Override
   public final void onResult(String result) {
      if(result != null && !"[{}]".equals(result)) {
         HouseDetailActivity.handleDetailResult(this.activity, result);
         // A reply that cannot be read leaves the model null and shows the retry text.
         if(this.activity.data == null) {
            this.activity.retryText.setVisibility(View.VISIBLE);
            this.activity.loadingBar.setVisibility(View.GONE);
            return;
         }
         // bindData runs only once data is known to be non-null.
         this.activity.bindData();
         this.activity.topLoading.setVisibility(View.GONE);
         this.activity.footBar.setVisibility(View.VISIBLE);
         this.activity.detailLayout.setVisibility(View.VISIBLE);
      } else {
         this.activity.retryLayout.setVisibility(View.VISIBLE);
         this.activity.loadingBar.setVisibility(View.GONE);
         this.activity.topLoading.setVisibility(View.GONE);
      }

   }
}
