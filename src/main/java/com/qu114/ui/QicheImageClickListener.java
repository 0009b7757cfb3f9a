/*
 * Opens BigImageActivity with the vehicle's large image URLs when any item in the image list is
 * tapped.
 */
package com.qu114.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class QicheImageClickListener implements AdapterView.OnItemClickListener {
	final QicheDetailActivity activity;
	
	QicheImageClickListener(QicheDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳到大图查看
		Intent intent = 
				new Intent(activity, BigImageActivity.class);
		Bundle bundle = new Bundle();
		// Up to four URLs are taken in a fixed order, and null or empty ones are skipped. For
		// example, if only the second is empty, the list holds the first, third and fourth.
		ArrayList<String> imageList = new ArrayList<String>();
		String vURL1 = activity.sameModel.getVideo_url1big();
		String vURL2 = activity.sameModel.getVideo_url2big();
		String vURL3 = activity.sameModel.getVideo_url3big();
		String vURL4 = activity.sameModel.getVideo_url4big();
		// The tapped position is not used, so the viewer receives the list but no starting index.
		if(vURL1 != null && !"".equals(vURL1)) {
			imageList.add(vURL1);
		}
		if(vURL2 != null && !"".equals(vURL2)) {
			imageList.add(vURL2);
		}
		if(vURL3 != null && !"".equals(vURL3)) {
			imageList.add(vURL3);
		}
		if(vURL4 != null && !"".equals(vURL4)) {
			imageList.add(vURL4);
		}
		// The viewer reads the list under the "imagelist" key. An empty list is still sent when
		// all four URLs are missing.
		bundle.putStringArrayList("imagelist", imageList);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
