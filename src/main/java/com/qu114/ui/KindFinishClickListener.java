/*
 * Closes the Kind2ListActivity it was built for when its view is clicked.
 */
package com.qu114.ui;

import android.view.View;

final class KindFinishClickListener implements View.OnClickListener {
   final Kind2ListActivity activity;

   KindFinishClickListener(Kind2ListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
