/*
 * Handles a retry of the result list started by the refresh button. onStart shows the loading bar,
 * hides the retry view and disables pull-to-load. onResult passes the reply to showSearchResult,
 * binds a new SocialListAdapter over the activity's items, records refreshTime and hides the
 * loading bar.
 */
package com.qu114.ui;

import java.util.Calendar;

import android.view.View;

import com.qu114.adapter.SocialListAdapter;
import com.qu114.request.ProductSearchListener;

final class SoCommonListRefreshCallback implements ProductSearchListener {

    final SoCommonListRefreshClickListener owner;

    SoCommonListRefreshCallback(final SoCommonListRefreshClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.activity.loadingBar.setVisibility(View.VISIBLE);
        owner.activity.retryView.setVisibility(View.GONE);
        owner.activity.listView.disablePullLoad();
    }

    @Override
    public final void onResult(final String result) {
        SoCommonListActivity.showSearchResult(owner.activity, result);
        // The new adapter is created over items after showSearchResult has run, so the list shows
        // whatever that method left in items.
        owner.activity.adapter = new SocialListAdapter(owner.activity.getApplicationContext(), owner.activity.items);
        owner.activity.listView.setAdapter(owner.activity.adapter);
        // Stores the load time as hours:minutes:seconds on the 24-hour clock, with minutes and
        // seconds zero-padded. For example, 15:05:07 gives "15:05:07".
        Calendar cal = Calendar.getInstance();
        int iMinute = cal.get(Calendar.MINUTE);
        int iHours = cal.get(Calendar.HOUR_OF_DAY);
        int iSecond = cal.get(Calendar.SECOND);
        String strSecond;
        if (iSecond < 10) {
            strSecond = "0" + String.valueOf(iSecond);
        } else {
            strSecond = String.valueOf(iSecond);
        }
        // Hours stay unpadded, so 9:05:07 gives "9:05:07".
        owner.activity.refreshTime = String.valueOf(iHours) + ":" + (iMinute < 10 ? "0" : "") + String.valueOf(iMinute) + ":" + strSecond;
        owner.activity.loadingBar.setVisibility(View.GONE);
    }

}
