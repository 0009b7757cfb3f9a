/*
 * Drives the item detail screen around a detail request. onStart shows the top loading bar.
 * onResult parses the reply through handleDetailResult and then shows the filled detail, the retry
 * text or the retry layout.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.DetailListener;

final class WuPinDetailCallback implements DetailListener {

    final WuPinAndJiaoYouDetailActivity activity;

    WuPinDetailCallback(WuPinAndJiaoYouDetailActivity wuPinAndJiaoYouDetailActivity) {
        this.activity = wuPinAndJiaoYouDetailActivity;
    }

    @Override
    public void onStart() {
        // Unlike JiaoYouDetailCallback, this uses the top loading bar instead of loadingBar.
        activity.topLoading.setVisibility(View.VISIBLE);
        activity.footBar.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResult(String result) {
        // A null reply and "[{}]" both count as no data.
        if (null != result && !"[{}]".equals(result)) {
            WuPinAndJiaoYouDetailActivity.handleDetailResult(activity, result);
            // A reply that cannot be read leaves the model null and shows the retry text.
            if (activity.model == null) {
                activity.retryText.setVisibility(View.VISIBLE);
                activity.loadingBar.setVisibility(View.GONE);
                return;
            }
            activity.fillDetail();
            activity.topLoading.setVisibility(View.GONE);
            activity.footBar.setVisibility(View.VISIBLE);
            activity.detailLayout.setVisibility(View.VISIBLE);
        }else{
            // When there is no data, the whole retry layout is shown rather than just the retry
            // text, and both loading indicators are hidden.
            activity.retryLayout.setVisibility(View.VISIBLE);
            activity.topLoading.setVisibility(View.GONE);
            activity.loadingBar.setVisibility(View.GONE);
        }
    }

}
