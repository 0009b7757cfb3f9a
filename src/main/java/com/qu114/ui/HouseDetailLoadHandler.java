package com.qu114.ui;

import com.qu114.request.DetailListener;

/**
 * First load of a house detail. The content stays hidden until a result arrives.
 */
final class HouseDetailLoadHandler implements DetailListener {
   final HouseDetailActivity activity;

   HouseDetailLoadHandler(HouseDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.topLoading.setVisibility(0);
      this.activity.footBar.setVisibility(8);
      this.activity.detailLayout.setVisibility(8);
   }

   @Override
   public final void onResult(String result) {
      // Null or "[{}]" means no detail. The retry layout shows, and footBar and detailLayout stay
      // hidden.
      if(result != null && !"[{}]".equals(result)) {
         HouseDetailActivity.handleDetailResult(this.activity, result);
         // A reply that cannot be read leaves the model null and shows the retry text.
         if(this.activity.data == null) {
            this.activity.retryText.setVisibility(0);
            this.activity.loadingBar.setVisibility(8);
            return;
         }
         this.activity.bindData();
         this.activity.topLoading.setVisibility(8);
         this.activity.footBar.setVisibility(0);
         this.activity.detailLayout.setVisibility(0);
      } else {
         this.activity.retryLayout.setVisibility(0);
         this.activity.loadingBar.setVisibility(8);
         this.activity.topLoading.setVisibility(8);
      }

   }
}
