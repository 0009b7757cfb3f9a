package com.qu114.ui;

import android.content.DialogInterface;

final class SplashCancelClickListener implements android.content.DialogInterface.OnClickListener {
    /** 外部类对象的引用（Outer class instance reference） */
    final SplashActivity activity;

    SplashCancelClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.finish();
    }
}
