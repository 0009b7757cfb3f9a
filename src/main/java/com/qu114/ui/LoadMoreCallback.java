/*
 * Appends the next page of search results to the list screen. onStart sets noMore to mark a load
 * in progress. onResult parses the JSON array into ListInfo items, adds them to the shared items
 * list and moves the static page index forward. It then turns further pull-loads on or off and
 * resets the list state.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qu114.model.ListInfo;
import com.qu114.request.ProductSearchListener;

import java.lang.reflect.Type;
import java.util.LinkedList;

final class LoadMoreCallback implements ProductSearchListener {
    final SoCommonListActivity activity;

    LoadMoreCallback(SoCommonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // noMore stays true until onResult clears it at the end, whatever the outcome.
        activity.noMore = true;
    }

    @Override
    public void onResult(String jsonResult) {
        try {
            int count = 0;
            // A timeout reply only shows a toast. The page index stays the same and pull-load is
            // left as it was.
            if ("timeout".equals(jsonResult)) {
                Toast.makeText(activity.getApplicationContext(), "请求超时，请稍后重试", Toast.LENGTH_LONG).show();
            } else if (null != jsonResult && !"[{}]".equals(jsonResult)) {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setPullLoadEnable(true);
                // resetList runs before parsing and again at the end, so the list state is reset
                // on every path that reaches it.
                activity.resetList();
                try {

                    // A type token keeps the generic element type, which lets Gson build a
                    // LinkedList of ListInfo instead of raw maps.
                    Type listType = new LoadMoreTypeToken(this).getType();
                    Gson gson = new Gson();
                    LinkedList<ListInfo> pageItems = gson.fromJson(jsonResult, listType);
                    for (ListInfo item : pageItems) {
                        activity.items.add(item);
                        count++;
                    }
                    // Only a page that parsed moves on, so a failed one is asked for again.
                    SoCommonListActivity.pageIndex += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null reply or the empty "[{}]" reply means there are no more pages, so
                // pull-load is turned off.
                activity.listView.setPullLoadEnable(false);
            }
            // Pages hold 10 rows, so a page with 1 to 9 rows is the last one. For example, a page
            // of 7 rows shows the last-page toast and stops pull-load. A page of exactly 10 rows
            // leaves it on, and 0 rows triggers neither.
            if (count < 10 && count > 0) {
                Toast.makeText(activity.getApplicationContext(), "已到尾页", Toast.LENGTH_LONG).show();
                activity.listView.setPullLoadEnable(false);
            }
        } catch (Exception e) {
            // An unexpected error stops further loading in both ways the list offers.
            e.printStackTrace();
            activity.listView.disablePullLoad();
            activity.listView.setPullLoadEnable(false);
        }

        // This runs on every path, including errors, so noMore is always cleared once a reply is
        // handled.
        activity.resetList();
        activity.noMore = false;
    }
}
