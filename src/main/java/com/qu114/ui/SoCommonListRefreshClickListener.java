/*
 * Restarts the list search with the filters stored in commonPrefs when the refresh view is
 * clicked, and leaves the reply to SoCommonListRefreshCallback.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.ProductSearchTask;

final class SoCommonListRefreshClickListener implements View.OnClickListener {

    final SoCommonListActivity activity;

    SoCommonListRefreshClickListener(final SoCommonListActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for page "1" with "10" as the next argument, and uses city code "GZ" when none is
     * stored. Every other missing filter is sent as an empty string.
     */
    @Override
    public final void onClick(final View view) {
        // 重新加载子条目
        new ProductSearchTask(new SoCommonListRefreshCallback(this))
                .execute(
                        activity.commonPrefs.getString("city_code", "GZ"),
                        activity.commonPrefs.getString("strChildUrl", ""),
                        activity.commonPrefs.getString("strKeyWords", ""), "1",
                        "10",
                        activity.commonPrefs.getString("strAreaUrl", ""),
                        activity.commonPrefs.getString("strDisUrl", ""),
                        activity.commonPrefs.getString("strParentUrl", ""));
    }
}
