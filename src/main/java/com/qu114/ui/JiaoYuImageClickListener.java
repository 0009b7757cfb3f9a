/*
 * Opens BigImageActivity with the large images of a JiaoYu detail whenever an image is tapped. Up
 * to four URLs from the big video_url getters are sent under "imagelist" in slot order, with null
 * or empty ones skipped, whichever position was tapped. Unlike HouseImageClickListener, no custom
 * transition is set.
 */
package com.qu114.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class JiaoYuImageClickListener implements AdapterView.OnItemClickListener {
   final JiaoYuDetailActivity activity;

   JiaoYuImageClickListener(JiaoYuDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	   Intent intent = new Intent(this.activity, BigImageActivity.class);
	   Bundle bundle = new Bundle();
	   ArrayList<String> imgList = new ArrayList<String>();
	   String img1 = activity.data.getVideo_url1big();
	   String img2 = activity.data.getVideo_url2big();
	   String img3 = activity.data.getVideo_url3big();
	   String img4 = activity.data.getVideo_url4big();
	  
	   // Example: with only slots 2 and 4 set, imgList becomes [img2, img4].
	   if(img1!=null&&!"".equals(img1)){
		   imgList.add(img1);
	   }
	   if(img2!=null&&!"".equals(img2)){
		   imgList.add(img2);
	   }
	   if(img3!=null&&!"".equals(img3)){
		   imgList.add(img3);
	   }
	   if(img4!=null&&!"".equals(img4)){
		   imgList.add(img4);
	   }

	   bundle.putStringArrayList("imagelist", imgList);
	   intent.putExtras(bundle);
	   this.activity.startActivity(intent);
   }
}
