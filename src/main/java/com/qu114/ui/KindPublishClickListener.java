/*
 * Opens Kind2PublishActivity on top of Kind2ListActivity when its view is clicked.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;

final class KindPublishClickListener implements View.OnClickListener {
   final Kind2ListActivity activity;

   KindPublishClickListener(Kind2ListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.startActivity(new Intent(this.activity, Kind2PublishActivity.class));
   }
}
