/*
 * Opens Kind2PublishActivity from the result list when the publish button is clicked. The list
 * activity is not finished.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;

final class SoCommonListPublishClickListener implements View.OnClickListener {

    final SoCommonListActivity activity;

    SoCommonListPublishClickListener(final SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.startActivity(
                new Intent(activity, Kind2PublishActivity.class));
    }

}
