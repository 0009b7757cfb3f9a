/*
 * Loads a city-based publishing page in a WebView with JavaScript and geolocation on. The address
 * uses the city code from "CommonListData", or "city" when none is stored. The home and back
 * buttons and both WebView clients are handled by separate listener classes. The back key moves
 * through page history and, once there is none, asks before exiting instead of closing at once.
 */
package com.qu114.ui;

import android.app.Activity;
import android.app.AlertDialog;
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

public class PublishActivity extends Activity{
	WebView webView;
	TextView titleView;
	private ImageButton backButton,homeButton;
	private SharedPreferences prefs;
	String cityCode;
	LinearLayout loadingLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		homeButton=(ImageButton)this.findViewById(R.id.homebn);
		loadingLayout=(LinearLayout)this.findViewById(R.id.toploading);
		webView=(WebView)this.findViewById(R.id.webview);
		titleView=(TextView)this.findViewById(R.id.normol_title);
		backButton=(ImageButton)this.findViewById(R.id.backbn);
		
		prefs=getSharedPreferences("CommonListData",Context.MODE_PRIVATE);
		cityCode=prefs.getString("city_code", "city");
		
		//启用javascript和定位
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		String url="http://post.m.qu114.com/"+cityCode+"/?from=ios";
		webView.loadUrl(url);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new PublishReloadClickListener(this));
		backButton.setOnClickListener(new PublishBackClickListener(this));	
		webView.setWebViewClient(new PublishWebViewClient(this));
		//webView需要设置这个才可以使用location
		webView.setWebChromeClient(new PublishWebChromeClient(this));
		
	}
	
	/**
	 * 重写返回函数
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){

	    // Only a back press with page history is consumed. With no history, the dialog is shown
	    // and the method returns false, as it does for every other key.
	    if(keyCode==KeyEvent.KEYCODE_BACK){

	        if(webView.canGoBack()){

	            webView.goBack();//网页回退
	            return true;

	        }else{
	        	//询问是否退出
	        	new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("确定退出去114？")
				.setPositiveButton("取消",
						new PublishNoOpDialogListener(this))
				.setNegativeButton("确定",
						new PublishExitDialogListener(this)).show();
	        }
	    }

	    return false;
	}
	
	/**
	 * 页面重新显示时重新加载
	 */
	@Override
	protected void onResume(){
		super.onResume();
		// Because onResume follows onCreate, the first page load is immediately loaded again.
		webView.reload();//重新加载页面
	}
	
}
