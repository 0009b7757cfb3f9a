package com.qu114.ui;

import com.qu114.request.DetailListener;

/**
 * First load of a JiaoYu detail. On failure the retry layout shows and topLoading hides.
 */
final class JiaoYuDetailLoadHandler implements DetailListener {
   final JiaoYuDetailActivity activity;

   JiaoYuDetailLoadHandler(JiaoYuDetailActivity activity) {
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
      if(result != null && !"[{}]".equals(result)) {
         JiaoYuDetailActivity.handleDetailResult(this.activity, result);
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
