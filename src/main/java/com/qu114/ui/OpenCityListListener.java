/*
 * Opens the CityList screen only when HttpUtil reports a working network connection. Otherwise it
 * shows a short toast asking the user to check the network.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.qu114.util.HttpUtil;

final class OpenCityListListener implements View.OnClickListener {
    final KindActivity activity;
    
    OpenCityListListener(KindActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // The check runs on every tap, so the list is never opened offline, and a failed check
        // launches nothing.
        if(HttpUtil.isNetworkAvailable(activity.getApplicationContext())) {
            Intent intent = new Intent(activity, CityList.class);
            activity.startActivity(intent);
        }else {
            Toast.makeText(activity.getApplicationContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }
    
}
