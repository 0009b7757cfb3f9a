package com.qu114.ui;

import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {

    /** 外部类对象的引用（Outer class instance reference） */
    final SplashActivity activity;

    SplashHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SplashActivity.enterMain(activity);
    }
}
