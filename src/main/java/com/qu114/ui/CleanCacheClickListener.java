/*
 * Starts CleanService to clear cached data when tapped, and first shows a short "starting" toast.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.qu114.service.CleanService;

final class CleanCacheClickListener implements View.OnClickListener {
    final MoreActivity activity;
    
    CleanCacheClickListener(MoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), "开始清理...",
                Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, CleanService.class);
        // The service runs on its own; this handler waits for no result and sends no data in the
        // intent.
        activity.startService(intent);
    }
    
}
