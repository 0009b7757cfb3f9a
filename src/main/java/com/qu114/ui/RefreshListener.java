/*
 * Refreshes the list screen from page one. onStart clears the items and sets loading. onResult
 * fills items through showSearchResult, builds a new adapter and records the refresh time as
 * H:MM:SS.
 */
package com.qu114.ui;

import com.qu114.adapter.SocialListAdapter;
import com.qu114.request.ProductSearchListener;

import java.util.Calendar;

final class RefreshListener implements ProductSearchListener {

    final SoCommonListActivity activity;

    RefreshListener(SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        System.out.println("start refresh");
        // Items are cleared before the request, so old rows do not mix with the refreshed results.
        activity.items.clear();
        activity.loading = true;
        activity.listView.disablePullLoad();
    }

    @Override
    public void onResult(String jsonResult) {
        System.out.println("end refresh");
        // showSearchResult fills activity.items, so the adapter below must be built after it.
        SoCommonListActivity.showSearchResult(activity, jsonResult);
        activity.adapter = new SocialListAdapter(activity.getApplicationContext(), activity.items);
        activity.listView.setAdapter(activity.adapter);
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int second = calendar.get(Calendar.SECOND);
        String secondText = "";
        // The seconds are padded to two digits; for example, 7 becomes "07".
        if (second < 10) {
            secondText = "0" + second;
        } else {
            secondText += second;
        }
        // The minutes are padded the same way, but the hour is not. For example, 9 h, 5 min and 7
        // s gives "9:05:07".
        activity.refreshTime = hour + ":" + (minute < 10 ? "0" : "") + minute + ":" + secondText;
        activity.resetList();
        activity.loading = false;
    }

}
