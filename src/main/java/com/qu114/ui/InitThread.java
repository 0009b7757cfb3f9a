/*
 * Runs the splash screen's start-up work off the UI thread. It prepares the city database, then
 * either shows the update dialog or signals the handler to move on to the main screen.
 */
package com.qu114.ui;

import android.os.Looper;

import com.qu114.util.CityDatabase;

final class InitThread extends Thread {
    final SplashActivity activity;

    InitThread(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public void run() {
        // A Looper is prepared so that code run on this thread which needs one, such as the dialog
        // shown below, can work here.
        Looper.prepare();
        try {
            CityDatabase db = new CityDatabase(activity);
            db.copyAndOpen();
            db.close();
            if (activity.hasNewVersion(activity.versionName)) {
                SplashActivity.showUpdateDialog(activity);
            } else {
                // The one second pause keeps the splash screen visible before the handler moves
                // on.
                sleep(1000);
                activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the app still moves on, so a bad database copy or update check never
            // leaves it stuck on the splash screen.
            activity.handler.sendEmptyMessage(0);
        }
        // loop() blocks for as long as this thread's Looper runs, keeping the thread alive to
        // serve the messages that were queued on it.
        Looper.loop();
    }
}
