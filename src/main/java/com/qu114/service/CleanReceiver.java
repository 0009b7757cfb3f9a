/*
 * Broadcast receiver built with a CleanService, which it keeps in a field; onReceive is handed the
 * broadcast's context and intent.
 */
package com.qu114.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CleanReceiver extends BroadcastReceiver
{

    final CleanService service;

    CleanReceiver(CleanService service)
    {
        super();
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
    }
}
