/*
 * Detail request callback for the vehicle screen. onStart shows the top loading layout and hides
 * the footer bar and the detail layout. onResult either fills and shows the detail through the
 * activity, or shows a retry view. The activity's handleDetailResponse sets qicheModel, which
 * decides which way a non-empty reply goes.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.DetailListener;

final class QicheDetailLoadCallback implements DetailListener {
	final QicheDetailActivity activity;
	
	QicheDetailLoadCallback(QicheDetailActivity activity) {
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
		// A null reply and the literal "[{}]" both count as no data and go to the retry layout
		// below.
		if(result != null && !"[{}]".equals(result)) {
			QicheDetailActivity.handleDetailResponse(activity, result);
			// A reply that cannot be read leaves the model null and shows the retry text.
			if (activity.qicheModel == null) {
				activity.retryText.setVisibility(View.VISIBLE);
				activity.loadingBar.setVisibility(View.GONE);
				return;
			}
			// Visibility changes only after showDetail has filled the views from the parsed model.
			activity.showDetail();
			activity.topLoadingLayout.setVisibility(View.GONE);
			activity.footbar.setVisibility(View.VISIBLE);
			activity.detailLayout.setVisibility(View.VISIBLE);
		}else{
			// The retry layout is shown here, while the unreadable-reply path above shows only the
			// retry text.
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.topLoadingLayout.setVisibility(View.GONE);
			activity.loadingBar.setVisibility(View.GONE);
		}
	}
	
}
