/*
 * Deletes the cache directory under the Qu114 folder on external storage off the main thread for
 * CleanService. doInBackground returns true if the delete succeeds; onPostExecute then broadcasts
 * "ok" and stops the service.
 */
package com.qu114.service;

import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;

final class ClearCacheTask extends AsyncTask
{

    final CleanService service;

    ClearCacheTask(CleanService service)
    {
        super();
        this.service = service;
    }

    private Boolean clearCache()
    {
        File file = new File("/mnt/sdcard/Qu114/cache/");
        try
        {
            service.deleteDirectory(file);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any exception from deleteDirectory yields false, so no success broadcast is sent.
            return false;
        }
        return true;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        return clearCache();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Boolean cleared = (Boolean)result;
        super.onPostExecute(cleared);
        if(cleared)
        {
            Intent intent = new Intent();
            intent.setAction("com.qu114.MoreActivity");
            intent.putExtra("result", "ok");
            service.sendBroadcast(intent);
        }
        // Runs whether or not the delete succeeded, so the service stops after each run of this
        // task.
        service.stopSelf();
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
