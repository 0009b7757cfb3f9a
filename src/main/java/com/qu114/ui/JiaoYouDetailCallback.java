/*
 * Drives the detail screen's views around a detail request. onStart hides the content and shows
 * the loading bar. onResult parses the reply through handleDetailResult and then shows either the
 * filled detail or the retry text.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.DetailListener;

final class JiaoYouDetailCallback implements DetailListener {

    final WuPinAndJiaoYouDetailActivity activity;

    JiaoYouDetailCallback(WuPinAndJiaoYouDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The footer and the detail body stay hidden until a usable model is parsed, so stale or empty
     * content is never shown.
     */
    @Override
    public void onStart() {
        activity.footBar.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.retryText.setVisibility(View.GONE);
    }

    @Override
    public void onResult(String result) {
        // A null reply and the literal "[{}]" are both treated as no data and lead to the retry
        // text.
        if (null != result && !"[{}]".equals(result)) {
            WuPinAndJiaoYouDetailActivity.handleDetailResult(activity, result);
            // A reply that cannot be read leaves the model null and shows the retry text.
            if (activity.model == null) {
                activity.retryText.setVisibility(View.VISIBLE);
                activity.loadingBar.setVisibility(View.GONE);
                return;
            }
            // fillDetail runs only once model is non-null, and the views are shown only after it
            // has filled them.
            activity.fillDetail();
            activity.topLoading.setVisibility(View.GONE);
            activity.footBar.setVisibility(View.VISIBLE);
            activity.detailLayout.setVisibility(View.VISIBLE);
            activity.loadingBar.setVisibility(View.GONE);
            activity.retryLayout.setVisibility(View.GONE);
        } else {
            // No data: only the retry text is shown, and the detail body stays hidden.
            activity.retryText.setVisibility(View.VISIBLE);
            activity.loadingBar.setVisibility(View.GONE);
        }
    }

}
