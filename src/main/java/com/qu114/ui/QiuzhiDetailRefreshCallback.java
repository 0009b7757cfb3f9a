package com.qu114.ui;

import android.view.View;

import com.qu114.request.DetailListener;

/**
 * Listener for a retry load. Unlike the first load, it also shows the progress bar and hides the
 * retry text while waiting.
 */
final class QiuzhiDetailRefreshCallback implements DetailListener {
    final QiuzhiDetailActivity activity;

    QiuzhiDetailRefreshCallback(QiuzhiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.topLoadingLayout.setVisibility(View.VISIBLE);
        activity.footbar.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.retryText.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(String result) {
        // With no data the top loading layout hides and the retry text shows again, so the user can
        // retry once more.
        if (result == null || "[{}]".equals(result)) {
            activity.retryText.setVisibility(View.VISIBLE);
            activity.loadingBar.setVisibility(View.GONE);
            activity.topLoadingLayout.setVisibility(View.GONE);
        } else {
            QiuzhiDetailActivity.handleDetailResponse(activity, result);
            // A reply that cannot be read leaves the model null and shows the retry text.
            if (activity.qiuzhiModel == null) {
                activity.retryText.setVisibility(View.VISIBLE);
                activity.loadingBar.setVisibility(View.GONE);
                return;
            }
            activity.showDetail();

            activity.topLoadingLayout.setVisibility(View.GONE);
            activity.footbar.setVisibility(View.VISIBLE);
            activity.detailLayout.setVisibility(View.VISIBLE);
            // Success also hides the progress bar and the retry layout left over from the failed
            // first load.
            activity.loadingBar.setVisibility(View.GONE);
            activity.retryLayout.setVisibility(View.GONE);
        }
    }
}
