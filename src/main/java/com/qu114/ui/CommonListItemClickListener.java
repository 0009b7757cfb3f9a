/*
 * Handles a tap on a listing row of CommonListActivity. It marks the row selected, then, if a
 * network is available, stores the listing's info id and the activity's parentId in prefs, records
 * the id in history and opens the detail screen that parentId selects. Offline, it shows a toast
 * instead, and nothing is stored.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qu114.util.HttpUtil;

/* 这是1-5，9，11， 13-14， 38-48， 61级分类的点击监听器 */
final class CommonListItemClickListener implements AdapterView.OnItemClickListener {
	final CommonListActivity activity;
	
	CommonListItemClickListener(CommonListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row is highlighted before the network check, so the highlight shows even when
		// offline.
		activity.adapter.setSelectedIndex(position);
		// Invalidating the data set makes the list rebuild its rows, so the new selected index is
		// drawn.
		activity.adapter.notifyDataSetInvalidated();
		if(HttpUtil.isNetworkAvailable(activity.getApplicationContext()))
		{
			// The row id is used as the index into items.
			String infoID = activity.items.get((int) id).getInfo_id();
			// The info id and parentId are committed before any detail screen is started.
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("strInfoId", infoID);
			activity.prefsEditor.putInt("parentID", activity.parentId);
			activity.prefsEditor.commit();
			
			// History is written before the detail screen starts, so the row can show as viewed
			// when the list is drawn again.
			activity.saveHistory(infoID);
			// parentId selects the detail screen; ids not listed open nothing.
			switch (activity.parentId) {
				// For example, parentId 40 falls in the 4/5/11 group and opens
				// QiuzhiDetailActivity, parentId 61 opens QicheDetailActivity, and parentId 6
				// matches no case, so no screen opens.
				case 1:
					activity.startActivity(new Intent(activity, HouseDetailActivity.class));
					break;
				case 2:
				case 3:
					activity.startActivity(new Intent(activity, WuPinAndJiaoYouDetailActivity.class));
					break;
				case 4:
				case 5:
				case 40:
				case 11:
					activity.startActivity(new Intent(activity, QiuzhiDetailActivity.class));
					break;
				case 9:
					activity.startActivity(new Intent(activity, JiaoYuDetailActivity.class));
					break;	
				case 13:
				case 41:
				case 61:
				case 14:
				case 38:
				case 39:
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
					activity.startActivity(new Intent(activity, QicheDetailActivity.class));
               default:
            	   break;
			}
		}else {
			Toast.makeText(activity.getApplicationContext(), "请检查网络连接", 2000).show();
		}
	}
}
