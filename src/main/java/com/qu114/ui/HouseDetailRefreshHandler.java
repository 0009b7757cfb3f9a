/*
 * Handles a retry of the house detail load, where HouseDetailLoadHandler handles the first load.
 * onStart hides the footer and the detail and replaces the retry text with the loading bar. On
 * success it binds the model and hides every loading and retry view. On failure, which covers a
 * null reply, "[{}]" or a reply that cannot be read, it brings back the retry text so the user can
 * try again.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.DetailListener;

final class HouseDetailRefreshHandler implements DetailListener {
   final HouseDetailActivity activity;

   HouseDetailRefreshHandler(HouseDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.footBar.setVisibility(View.GONE);
      this.activity.detailLayout.setVisibility(View.GONE);
      this.activity.loadingBar.setVisibility(View.VISIBLE);
      this.activity.retryText.setVisibility(View.GONE);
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
         // Writes the parsed title to standard output before binding.
         System.out.println(this.activity.data.getTitle());
         this.activity.bindData();
         this.activity.topLoading.setVisibility(View.GONE);
         this.activity.footBar.setVisibility(View.VISIBLE);
         this.activity.detailLayout.setVisibility(View.VISIBLE);
         this.activity.loadingBar.setVisibility(View.GONE);
         this.activity.retryLayout.setVisibility(View.GONE);
      } else {
         this.activity.retryText.setVisibility(View.VISIBLE);
         this.activity.loadingBar.setVisibility(View.GONE);
      }

   }
}
