/*
 * Keeps the indicator radio group in step with the gallery's selected image.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.AdapterView;

final class ImgSwitchSelectedListener implements AdapterView.OnItemSelectedListener {
   final ImgSwitchActivity activity;

   ImgSwitchSelectedListener(ImgSwitchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // The modulo wraps positions past the indicator count: with 4 indicators, position 6 checks
      // indicators[2]. The indicators array must not be empty.
      activity.indicatorGroup.check(this.activity.indicators[position % this.activity.indicators.length].getId());
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
