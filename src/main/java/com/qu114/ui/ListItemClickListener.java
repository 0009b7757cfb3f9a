/*
 * Opens the right detail screen for a tapped search result. When the network is up, it saves the
 * item's info id and child URL to the shared preferences, adds the id to history, and then picks a
 * detail activity from the parentID that CategoryClickListener stored earlier. With no network it
 * only shows a toast.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.qu114.util.HttpUtil;

final class ListItemClickListener implements OnItemClickListener {
    final SoCommonListActivity activity;

    ListItemClickListener(SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View v, int p, long id) {
        // The adapter is told its data is invalid before anything else, so the list redraws even
        // when no screen is opened.
        activity.adapter.notifyDataSetInvalidated();
        if (HttpUtil.isNetworkAvailable(activity.getApplicationContext())) {
            // The info id is read at the row id, while the child URL below is read at position p
            // minus one. Both must point at the same entry in items.
            String strInfoId = activity.items.get((int) id).getInfo_id();
            activity.prefsEditor = activity.commonPrefs.edit();
            activity.prefsEditor.putString("strInfoId", strInfoId);
            activity.prefsEditor.putString("strChildUrl", activity.items.get(p - 1).getChildurl());
            // Both values are written before the detail activity starts, so that screen can read
            // them from the same preferences.
            activity.prefsEditor.apply();
            activity.saveHistory(strInfoId);
            // If parentID was never saved, 0 is read, which matches no case, and nothing opens.
            activity.itemCount = activity.commonPrefs.getInt("parentID", 0);
            // The ids map to four detail screens. Id 1 opens HouseDetailActivity; ids 2 and 3 open
            // WuPinAndJiaoYouDetailActivity; ids 4, 5, 11 and 40 open QiuzhiDetailActivity; ids
            // 13, 14, 38 to 48 and 61 open QicheDetailActivity; and id 9 opens
            // JiaoYuDetailActivity.
            switch (activity.itemCount) {
            // 房产配置搜索结果界面
                case 1:
                    activity.startActivity(new Intent(activity, HouseDetailActivity.class));
                    break;

                // 物品配置搜索结果界面
                case 2:
                    activity.startActivity(new Intent(activity, WuPinAndJiaoYouDetailActivity.class));
                    break;
                case 3:
                    activity.startActivity(new Intent(activity, WuPinAndJiaoYouDetailActivity.class));
                    break;

                // 求职招聘配置搜索结果界面
                case 4:
                    activity.startActivity(new Intent(activity, QiuzhiDetailActivity.class));
                    break;
                case 5:
                    activity.startActivity(new Intent(activity, QiuzhiDetailActivity.class));
                    break;
                case 11:
                    activity.startActivity(new Intent(activity, QiuzhiDetailActivity.class));
                    break;
                case 40:
                    activity.startActivity(new Intent(activity, QiuzhiDetailActivity.class));
                    break;
                // 汽车配置搜索结果界面
                case 13:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 14:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 38:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 39:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 41:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 42:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 43:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 44:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 45:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 46:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 47:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 48:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;
                case 61:
                    activity.startActivity(new Intent(activity, QicheDetailActivity.class));
                    break;

                // 教育配置搜索结果界面
                case 9:
                    activity.startActivity(new Intent(activity, JiaoYuDetailActivity.class));
                    break;

                // Any other parentID opens nothing, even though the info id and history have
                // already been saved.
                default:
                    break;
            }
        } else {
            // The toast is the only feedback when there is no connection; nothing is saved or
            // opened.
            Toast.makeText(activity.getApplicationContext(), "请检查网络连接", 2000).show();
        }
    }

}
