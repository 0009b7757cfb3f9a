/*
 * Detail request callback for the vehicle screen that parses the reply here with Gson. onStart
 * resets the screen to a loading state and hides the retry text. onResult then chooses between
 * three outcomes: a "timeout" reply, a readable reply, or no data. Each outcome turns off the
 * loading bar and the top loading layout.
 */
package com.qu114.ui;

import android.view.View;

import com.google.gson.Gson;
import com.qu114.model.QiCheModel;
import com.qu114.model.SameModel;
import com.qu114.request.DetailListener;

final class QicheDetailResultCallback implements DetailListener {
	final QicheDetailActivity activity;
	
	QicheDetailResultCallback(QicheDetailActivity activity) {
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
		// The exact string "timeout" is checked first, and it is the only case that shows both the
		// retry layout and the retry text.
		if("timeout".equals(result)) {
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.retryText.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.GONE);
			activity.topLoadingLayout.setVisibility(View.GONE);
		}else if(result != null && !"[{}]".equals(result)) {
			Gson gson = new Gson();
			try {
				// The same JSON text is read twice, once into the shared fields model and once
				// into the vehicle model. Fields that a class lacks are skipped by Gson.
				activity.sameModel = gson.fromJson(
						result, SameModel.class);
				activity.qicheModel = gson.fromJson(
						result, QiCheModel.class);
				// showDetail runs inside the try block, so an exception while filling the views
				// also takes the retry path.
				activity.showDetail();
			} catch (Exception e) {
				// A reply that cannot be read shows the retry text, as a failed one does.
				e.printStackTrace();
				activity.retryText.setVisibility(View.VISIBLE);
				activity.loadingBar.setVisibility(View.GONE);
				activity.topLoadingLayout.setVisibility(View.GONE);
				return;
			}
			activity.topLoadingLayout.setVisibility(View.GONE);
			activity.footbar.setVisibility(View.VISIBLE);
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.GONE);
			// The retry layout is hidden only on success, which clears any retry layout left from
			// an earlier timeout.
			activity.retryLayout.setVisibility(View.GONE);
		}else {
			// A null or "[{}]" reply shows the retry text and stops both loading views.
			activity.retryText.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.GONE);
			activity.topLoadingLayout.setVisibility(View.GONE);
		}					
	}
	
}
