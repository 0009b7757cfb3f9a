/*
 * Drives the first load of the detail screen. onStart shows the top loading layout and hides the
 * footer and the detail. onResult either shows the retry layout, or parses the reply into the
 * activity's model and reveals the detail.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.DetailListener;

final class QiuzhiDetailLoadCallback implements DetailListener {
    final QiuzhiDetailActivity activity;

    QiuzhiDetailLoadCallback(QiuzhiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.topLoadingLayout.setVisibility(View.VISIBLE);
        activity.footbar.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(String result) {
        // A null reply, or the literal "[{}]", counts as no data, and no parsing is tried.
        if (result == null || "[{}]".equals(result)) {
            activity.retryLayout.setVisibility(View.VISIBLE);
            activity.topLoadingLayout.setVisibility(View.GONE);
            activity.loadingBar.setVisibility(View.GONE);
        } else {
            QiuzhiDetailActivity.handleDetailResponse(activity, result);
            // A reply that cannot be read leaves the model null and shows the retry text.
            if (activity.qiuzhiModel == null) {
                activity.retryText.setVisibility(View.VISIBLE);
                activity.loadingBar.setVisibility(View.GONE);
                return;
            }
            // showDetail runs only with a non-null model.
            activity.showDetail();

            activity.topLoadingLayout.setVisibility(View.GONE);
            activity.footbar.setVisibility(View.VISIBLE);
            activity.detailLayout.setVisibility(View.VISIBLE);
        }
    }
}
