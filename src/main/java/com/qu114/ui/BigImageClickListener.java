/*
 * Handles a click on an image item of the detail screen by opening BigImageActivity with the
 * model's four large-image URLs. URLs that are null or empty are dropped, so the list keeps the
 * order 1 to 4 but may hold fewer entries, or none.
 */
package com.qu114.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * 点击条目查看大图的回调重写
 *
 */
final class BigImageClickListener implements AdapterView.OnItemClickListener {

    final QiuzhiDetailActivity activity;

    BigImageClickListener(final QiuzhiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view,
                                  final int position,
                                  final long id) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<String>();

        String url1 = activity.qiuzhiModel.getVideo_url1big();
        String url2 = activity.qiuzhiModel.getVideo_url2big();
        String url3 = activity.qiuzhiModel.getVideo_url3big();
        String url4 = activity.qiuzhiModel.getVideo_url4big();

        // The clicked position and id are not used, so every click sends the same list. For
        // example, with url2 empty the list is url1, url3, url4.
        if (url1 != null && !"".equals(url1)) {
            list.add(url1);
        }

        if (url2 != null && !"".equals(url2)) {
            list.add(url2);
        }

        if (url3 != null && !"".equals(url3)) {
            list.add(url3);
        }

        if (url4 != null && !"".equals(url4)) {
            list.add(url4);
        }

        bundle.putStringArrayList("imagelist", list);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
