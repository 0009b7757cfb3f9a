/*
 * Broadcast receiver that shows a "clean finished" toast only when the intent's result extra is
 * "ok".
 */
package com.qu114.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class CleanResultReceiver extends BroadcastReceiver {
    final MoreActivity activity;
    
    CleanResultReceiver(MoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Putting the constant first makes a missing extra (null) count as not "ok", so nothing is
        // shown.
        if ("ok".equals(intent.getStringExtra("result"))) {
            Toast.makeText(activity.getApplicationContext(), "清理完成",
                    Toast.LENGTH_SHORT).show();
        }
    }
    
}
