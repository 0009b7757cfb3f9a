/*
 * Dialog button listener for the category screen with an empty handler. A click only lets the
 * dialog close.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class KindDialogNoOpListener implements DialogInterface.OnClickListener {
    final KindActivity activity;
    
    KindDialogNoOpListener(KindActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
    
}
