/*
 * Handles the first load of the result list. onStart shows the top loading layout and disables
 * pull-to-load on the list. onResult hands the reply to SoCommonListActivity.showSearchResult,
 * hides the loading layout and records the time of the load in refreshTime.
 */
package com.qu114.ui;

import java.util.Calendar;

import android.view.View;

import com.qu114.request.ProductSearchListener;

final class SoCommonListLoadCallback implements ProductSearchListener {

    final SoCommonListActivity activity;

    SoCommonListLoadCallback(final SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        System.out.println("start loading");
        activity.topLoadingLayout.setVisibility(View.VISIBLE);
        // Pull-to-load is switched off here and is not switched back on in this class.
        activity.listView.disablePullLoad();
    }

    @Override
    public final void onResult(final String result) {
        SoCommonListActivity.showSearchResult(activity, result);
        activity.topLoadingLayout.setVisibility(View.GONE);
        // refreshTime gets the load time as hours:minutes:seconds on the 24-hour clock, with minutes
        // and seconds zero-padded. For example, 15:05:07 gives "15:05:07".
        Calendar cal = Calendar.getInstance();
        int iMinute = cal.get(Calendar.MINUTE);
        int iHours = cal.get(Calendar.HOUR_OF_DAY);
        int iSecond = cal.get(Calendar.SECOND);
        String strSecond;
        // Hours are not padded, so 9:05:07 gives "9:05:07".
        if (iSecond < 10) {
            strSecond = "0" + String.valueOf(iSecond);
        } else {
            strSecond = String.valueOf(iSecond);
        }
        activity.refreshTime = String.valueOf(iHours) + ":"
                + (iMinute < 10 ? "0" : "") + String.valueOf(iMinute)
                + ":" + strSecond;
    }

}
