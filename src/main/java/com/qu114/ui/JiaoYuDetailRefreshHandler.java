package com.qu114.ui;

import com.qu114.request.DetailListener;

/**
 * Retry after a failed JiaoYu detail load. topLoading and the loading bar show while the retry
 * text hides.
 */
final class JiaoYuDetailRefreshHandler implements DetailListener {
   final JiaoYuDetailActivity activity;

   JiaoYuDetailRefreshHandler(JiaoYuDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.topLoading.setVisibility(0);
      this.activity.footBar.setVisibility(8);
      this.activity.detailLayout.setVisibility(8);
      this.activity.loadingBar.setVisibility(0);
      this.activity.retryText.setVisibility(8);
   }

   @Override
   public final void onResult(String result) {
      // On success every loading and retry view hides. On failure the loading views hide and the
      // retry text returns, so another retry is possible.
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
         this.activity.loadingBar.setVisibility(8);
         this.activity.retryLayout.setVisibility(8);
      } else {
         this.activity.retryText.setVisibility(0);
         this.activity.loadingBar.setVisibility(8);
         this.activity.topLoading.setVisibility(8);
      }

   }
}
