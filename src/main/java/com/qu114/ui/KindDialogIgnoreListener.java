/*
 * Dialog button listener for the category screen that does nothing, so a click just closes the
 * dialog.
 */
package com.qu114.ui;

import android.content.DialogInterface;

final class KindDialogIgnoreListener implements DialogInterface.OnClickListener {
    final KindActivity activity;
    
    KindDialogIgnoreListener(KindActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
    
}
