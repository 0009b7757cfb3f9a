/*
 * Opens BigImageActivity with the house's large images whenever an image is tapped. The list sent
 * under "imagelist" holds up to four URLs, taken in slot order from the four big video_url
 * getters, with null or empty ones skipped. The tapped position is not used, so the viewer gets
 * the same list whichever image is tapped.
 */
package com.qu114.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qu114.R;

import java.util.ArrayList;

final class HouseImageClickListener implements AdapterView.OnItemClickListener {
   final HouseDetailActivity activity;

   HouseImageClickListener(HouseDetailActivity act) {
      this.activity = act;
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
	  
	  // Example: if only slots 1 and 3 are set, imgList becomes [img1, img3].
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
	  // The two animation resources replace the default activity transition.
	  this.activity.overridePendingTransition(R.anim.my_alpha_in,
				R.anim.alpha_rotate);
   }
}
