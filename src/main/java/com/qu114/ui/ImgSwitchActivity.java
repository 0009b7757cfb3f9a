/*
 * Shows a swipeable gallery of the images listed in the launching Intent's "imagelist" extra, with
 * one small non-clickable radio button per image as a position marker. onCreate builds the adapter
 * and the markers from that list and hands selection changes to ImgSwitchSelectedListener; the two
 * bitmap fields are recycled in onDestroy.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qu114.R;
import com.qu114.util.BitmapCache;

import java.util.ArrayList;

public class ImgSwitchActivity extends Activity {
	Gallery gallery;
	BitmapCache cache;
	RadioButton[] indicators;
	RadioGroup indicatorGroup;
	/**
	 * Kept here so onDestroy can recycle them; either may still be null.
	 */
	Bitmap firstBitmap;
	Bitmap secondBitmap;
	private LinearLayout iconLayout;
	private Context context;
	private LayoutInflater inflater;
	
	final Handler handler=new ImgSwitchHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imgswitch);
		context = getApplicationContext();
		inflater = LayoutInflater.from(context);
		gallery = (DetailGallery) findViewById(R.id.myGallery);
		indicatorGroup = (RadioGroup) findViewById(R.id.galleryRaidoGroup);
		// getExtras() must return a bundle holding this list, or this line throws.
		ArrayList<String> imgList=getIntent().getExtras().getStringArrayList("imagelist");
		ImgGalleryAdapter adapter = new ImgGalleryAdapter(
				this, imgList, context);
		gallery.setAdapter(adapter);
		indicators = new RadioButton[imgList.size()];
		// 创建需要用到的数个指示按钮
		for (int i = 0; i < indicators.length; i++) {
			iconLayout = (LinearLayout) inflater.inflate(
					R.layout.gallery_icon, null);
			indicators[i] = (RadioButton) iconLayout
					.findViewById(R.id.gallery_radiobutton);
			// Each button's id equals its index, so id i stands for gallery position i.
			indicators[i].setId(i);
			float density = context.getResources().getDisplayMetrics().density;
			// Converts 10dp to whole pixels: density 1.5 gives 15.5, truncated to 15.
			int iconPx = (int) (density * 10 + 0.5f);
			RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(iconPx,
					iconPx);
			indicators[i].setLayoutParams(lp);
			lp.setMargins(4, 0, 4, 0);
			indicators[i].setClickable(false);
			// A view that already has a parent cannot be added to another, so the button leaves
			// its inflated wrapper first.
			iconLayout.removeView(indicators[i]);
			indicatorGroup.addView(indicators[i]);
		}
		gallery.setOnItemSelectedListener(new ImgSwitchSelectedListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (secondBitmap != null) secondBitmap.recycle();
		if (firstBitmap != null) firstBitmap.recycle();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

}
