/*
 * Runs the sub category request again for Kind2ListActivity when its view is clicked and sends the
 * reply to a new KindReloadHandler.
 */
package com.qu114.ui;

import android.view.View;

import com.qu114.request.ParentListTask;

final class KindRefreshClickListener implements View.OnClickListener {
   final Kind2ListActivity activity;

   KindRefreshClickListener(Kind2ListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ParentListTask task = new ParentListTask(new KindReloadHandler(this));
      // The first argument is the string that CharShifter.shiftChars yields from the fixed text;
      // the second is the activity's parentId as a string.
      task.execute(new String[]{CharShifter.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoDidme>buGjto"), String.valueOf(this.activity.parentId)});
   }
}
