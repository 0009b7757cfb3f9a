/*
 * Shows a city-specific web page in a WebView with JavaScript and geolocation turned on. The page
 * address is built from the city code saved in the "CommonListData" preferences. The back key
 * walks back through the page history and finishes the activity once there is none left. The close
 * and back buttons are handed to separate listener classes, and the page reloads every time the
 * activity resumes.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qu114.R;

public class Kind2PublishActivity extends Activity{
	WebView webView;
	TextView titleView;
	private ImageButton backButton,closeButton;
	private SharedPreferences prefs;
	String cityCode;
	LinearLayout loadingLayout;
	private final String tag="PublishActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kind2publish_web);
		closeButton=(ImageButton)this.findViewById(R.id.closebn);
		loadingLayout=(LinearLayout)this.findViewById(R.id.toploading);
		webView=(WebView)this.findViewById(R.id.webview);
		titleView=(TextView)this.findViewById(R.id.normol_title);
		backButton=(ImageButton)this.findViewById(R.id.backbn);
		
		prefs=getSharedPreferences("CommonListData",Context.MODE_PRIVATE);
		// When no code is stored, "city" is used as the path segment, so the address is still
		// complete.
		cityCode=prefs.getString("city_code", "city");
		
		//启用javascript和定位
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		String url="http://post.m.qu114.com/"+cityCode+"/?from=ios";
		webView.loadUrl(url);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(new FinishOnClickListener(this));
		backButton.setOnClickListener(new BackOrFinishClickListener(this));	
		webView.setWebViewClient(new Kind2WebViewClient(this));
		//webView需要设置这个才可以使用location
		webView.setWebChromeClient(new Kind2WebChromeClient(this));
		
	}
	
	/**
	 * 重写返回函数
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){

	    // The key is consumed only while the WebView has history; with no history the activity
	    // finishes and the method falls through to return false.
	    if(keyCode==KeyEvent.KEYCODE_BACK){

	        if(webView.canGoBack()){

	            webView.goBack();//网页回退
	            return true;

	        }else

	            this.finish();//关闭退出
	    }

	    return false;
	}
	
	/**
	 * 页面重新显示时重新加载
	 */
	@Override
	protected void onResume(){
		super.onResume();
		// onResume also runs right after onCreate, so on first display the page loaded there is
		// immediately loaded again.
		webView.reload();//重新加载页面
	}
	
}
