package com.qu114.ui;

import android.view.View;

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
      this.activity.topLoading.setVisibility(View.VISIBLE);
      this.activity.footBar.setVisibility(View.GONE);
      this.activity.detailLayout.setVisibility(View.GONE);
      this.activity.loadingBar.setVisibility(View.VISIBLE);
      this.activity.retryText.setVisibility(View.GONE);
   }

   @Override
   public final void onResult(String result) {
      // On success every loading and retry view hides. On failure the loading views hide and the
      // retry text returns, so another retry is possible.
      if(result != null && !"[{}]".equals(result)) {
         JiaoYuDetailActivity.handleDetailResult(this.activity, result);
         // A reply that cannot be read leaves the model null and shows the retry text.
         if(this.activity.data == null) {
            this.activity.retryText.setVisibility(View.VISIBLE);
            this.activity.loadingBar.setVisibility(View.GONE);
            return;
         }
         this.activity.bindData();
         this.activity.topLoading.setVisibility(View.GONE);
         this.activity.footBar.setVisibility(View.VISIBLE);
         this.activity.detailLayout.setVisibility(View.VISIBLE);
         this.activity.loadingBar.setVisibility(View.GONE);
         this.activity.retryLayout.setVisibility(View.GONE);
      } else {
         this.activity.retryText.setVisibility(View.VISIBLE);
         this.activity.loadingBar.setVisibility(View.GONE);
         this.activity.topLoading.setVisibility(View.GONE);
      }

   }
}
