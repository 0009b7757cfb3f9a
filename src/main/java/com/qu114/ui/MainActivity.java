/*
 * Hosts the top-level tabs. onCreate adds four tabs to the TabHost, and each tab runs its own
 * activity through an Intent. Each tab's indicator is built by createTabView from a title and an
 * icon index.
 */
package com.qu114.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.qu114.R;

public class MainActivity extends TabActivity {
	private LayoutInflater inflater; 
	private TabHost tabHost;  
	/**
	 * Uses inflater, so it can be called only after onCreate assigns it. The drawable argument is
	 * an index into tabIcons, not a resource id.
	 */
	private View createTabView(String title,int drawable) {  

		View view=inflater.inflate(R.layout.tab_main_nav, null); 
		TextView tvTitle=(TextView) view.findViewById(R.id.tvTitle); 
		ImageView tvImage=(ImageView) view.findViewById(R.id.tvImage);  
		tvTitle.setText(title);
		tvImage.setImageResource(tabIcons[drawable]); 

		return view; 

	} 
	
	/**
	 * There are five icons but only four tabs, which use indices 0, 1, 3 and 4, so index 2 is
	 * never shown.
	 */
	private int[] tabIcons={R.drawable.fenlei,R.drawable.fabu,R.drawable.shoucang,R.drawable.geren,R.drawable.more};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		inflater=LayoutInflater.from(this); 

		// 控件
		tabHost = getTabHost();

		TabHost.TabSpec spec;
		Intent intent;

		// 分类
		intent = new Intent(this, KindActivity.class);

		spec = tabHost.newTabSpec("fenlei");
		spec.setContent(intent);
		spec.setIndicator(createTabView("分类",0));
		tabHost.addTab(spec);

		// 发布信息
		intent = new Intent(this, PublishActivity.class);

		spec = tabHost.newTabSpec("publish");
		spec.setContent(intent);
		spec.setIndicator(createTabView("发布信息",1));

		tabHost.addTab(spec);

		// 个人中心
		intent = new Intent(this, WebActivity.class);
		spec = tabHost.newTabSpec("aboutme");
		spec.setContent(intent);
		spec.setIndicator(createTabView("个人中心",3));
		tabHost.addTab(spec);
		
		// 更多
		intent = new Intent(this, MoreActivity.class);

		spec = tabHost.newTabSpec("more");
		spec.setContent(intent);
		spec.setIndicator(createTabView("关于",4));
		tabHost.addTab(spec);
	}
}
