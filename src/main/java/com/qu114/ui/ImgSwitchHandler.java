/*
 * Advances the ImgSwitchActivity gallery each time a message arrives by handing the gallery a
 * synthetic fling.
 */
package com.qu114.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

final class ImgSwitchHandler extends Handler {
   final ImgSwitchActivity activity;

   ImgSwitchHandler(ImgSwitchActivity activity) {
      this.activity = activity;
   }

   // Simulates a leftward fling so the gallery advances to the next image
   @Override
   public final void handleMessage(Message message) {
      MotionEvent first = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 89.333336F, 265.33334F, 0);
      MotionEvent second = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 300.0F, 238.00003F, 0);
      // The ACTION_DOWN event is passed as the fling's start and the ACTION_UP event as its end,
      // with an x velocity of -800 and no y velocity.
      activity.gallery.onFling(second, first, -800.0F, 0.0F);
      super.handleMessage(message);
   }
}
