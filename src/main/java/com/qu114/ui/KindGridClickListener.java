/*
 * Opens Kind2ListActivity for a tapped cell of KindActivity's category grid. The category's name
 * and id go into the intent, and its code and id go into commonPrefs. Offline, a short toast
 * replaces navigation.
 */
package com.qu114.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qu114.util.HttpUtil;

final class KindGridClickListener implements
		AdapterView.OnItemClickListener {
    final KindActivity activity;
	
	KindGridClickListener(KindActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The network is checked first, so nothing is written to prefs when offline.
		if(HttpUtil.isNetworkAvailable(activity.getApplicationContext())) {
			Intent intent = new Intent(activity,
					Kind2ListActivity.class);
			Bundle bundle = new Bundle();
			// position indexes three parallel arrays, categoryNames, categoryIds and
			// categoryCodes, which must share length and order.
			bundle.putString("kindname", activity.categoryNames[position]);
			// parentID goes both into the bundle and into prefs, so the next screen has it either
			// way.
			bundle.putInt("parentID", activity.categoryIds[position]);
			intent.putExtras(bundle);
			activity.prefsEditor = activity.commonPrefs.edit();
			activity.prefsEditor.putString("strParentUrl",
                    activity.categoryCodes[position]);
			activity.prefsEditor.putInt("parentID",
                    activity.categoryIds[position]);
			// commit writes synchronously, so the parent URL and ID are stored before the next
			// screen starts.
			activity.prefsEditor.commit();
			activity.startActivity(intent);
		}else {
			Toast.makeText(activity.getApplicationContext(),
					"请检查网络连接", Toast.LENGTH_SHORT).show();
		}
	}

}
