package com.qu114.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CleanReceiver extends BroadcastReceiver
{

    final CleanService service;

    private CleanReceiver(CleanService cleanservice)
    {
        super();
        service = cleanservice;
    }

    /**
     * The byte argument is ignored. It only selects this package-visible constructor over the
     * private one.
     */
    CleanReceiver(CleanService cleanservice, byte byte0)
    {
        this(cleanservice);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
    }
}
