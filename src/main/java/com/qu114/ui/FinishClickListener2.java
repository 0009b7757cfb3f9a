package com.qu114.ui;

import android.content.DialogInterface;

final class FinishClickListener2 implements android.content.DialogInterface.OnClickListener {
    /** 外部类对象的引用（Outer class instance reference） */
    final SplashActivity activity;

    FinishClickListener2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.finish();
    }
}
