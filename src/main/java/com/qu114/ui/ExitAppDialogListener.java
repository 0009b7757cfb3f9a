/*
 * Exit confirmation button on the category screen: it finishes the activity and then ends the
 * whole process.
 */
package com.qu114.ui;

import android.content.DialogInterface;

/**
 * 退出对话框回调
 */
final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    
    final KindActivity activity;
    
    ExitAppDialogListener(KindActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // exit(0) stops the process after finish(), so no other activity stays on the back stack.
        System.exit(0);
    }
    
}
