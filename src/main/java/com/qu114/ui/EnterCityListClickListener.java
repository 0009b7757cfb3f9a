/*
 * Handles the welcome screen's button: it opens the city list and finishes the welcome screen, so
 * pressing back from the list does not return here.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class EnterCityListClickListener implements OnClickListener {
    final WelcomeActivity activity;

    EnterCityListClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.startActivity(new Intent(activity, CityList.class));
        activity.finish();
    }
}
