package com.qu114.ui;

import com.qu114.request.DetailListener;

/**
 * Retry after a failed detail load. The loading bar replaces the retry text.
 */
final class HouseDetailRefreshHandler implements DetailListener {
   final HouseDetailActivity activity;

   HouseDetailRefreshHandler(HouseDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.footBar.setVisibility(8);
      this.activity.detailLayout.setVisibility(8);
      this.activity.loadingBar.setVisibility(0);
      this.activity.retryText.setVisibility(8);
   }

   @Override
   public final void onResult(String result) {
      // Success also hides retryLayout and topLoading to restore the normal view. On failure only
      // the retry text returns, so another retry is possible.
      if(result != null && !"[{}]".equals(result)) {
         HouseDetailActivity.handleDetailResult(this.activity, result);
         // A reply that cannot be read leaves the model null and shows the retry text.
         if(this.activity.data == null) {
            this.activity.retryText.setVisibility(0);
            this.activity.loadingBar.setVisibility(8);
            return;
         }
         System.out.println(this.activity.data.getTitle());
         this.activity.bindData();
         this.activity.topLoading.setVisibility(8);
         this.activity.footBar.setVisibility(0);
         this.activity.detailLayout.setVisibility(0);
         this.activity.loadingBar.setVisibility(8);
         this.activity.retryLayout.setVisibility(8);
      } else {
         this.activity.retryText.setVisibility(0);
         this.activity.loadingBar.setVisibility(8);
      }

   }
}
