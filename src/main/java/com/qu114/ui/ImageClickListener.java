/*
 * Opens the full-size image viewer when an item in the detail screen's image grid is tapped. It
 * gathers up to four large image links from the model, skipping any that are null or empty, and
 * passes them in a bundle. The tapped position is not passed, so the viewer always gets the whole
 * list.
 */
package com.qu114.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

final class ImageClickListener implements OnItemClickListener {
    final WuPinAndJiaoYouDetailActivity activity;

    ImageClickListener(WuPinAndJiaoYouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> imagelist = new ArrayList<String>();
        String pic1 = activity.model.getVideo_url1big();
        String pic2 = activity.model.getVideo_url2big();
        String pic3 = activity.model.getVideo_url3big();
        String pic4 = activity.model.getVideo_url4big();
        // Each link is checked for both null and empty. If only the first and third are set, the
        // list holds two entries in that order.
        if (pic1 != null && !"".equals(pic1)) {
            imagelist.add(pic1);
        }
        if (pic2 != null && !"".equals(pic2)) {
            imagelist.add(pic2);
        }
        if (pic3 != null && !"".equals(pic3)) {
            imagelist.add(pic3);
        }
        if (pic4 != null && !"".equals(pic4)) {
            imagelist.add(pic4);
        }
        // The viewer reads the list under the key "imagelist", so both sides must use the same
        // key.
        bundle.putStringArrayList("imagelist", imagelist);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
