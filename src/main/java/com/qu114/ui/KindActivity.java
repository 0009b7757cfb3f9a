/*
 * Runs the home category screen. It opens the city database, reads the saved and located cities
 * from the "city" preferences, starts location updates when the network is available, and fills a
 * grid of 21 categories. On first run it launches the welcome screen. If the located city differs
 * from the chosen one, it offers to switch. The label is refreshed in onRestart, and the database
 * is closed in onDestroy.
 */
package com.qu114.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qu114.R;
import com.qu114.adapter.GridMenuAdapter;
import com.qu114.util.CityDatabase;
import com.qu114.util.HttpUtil;
import com.qu114.util.Location;

/**
 * 首页 分类模块
 */
public class KindActivity extends Activity {
	String cityCode;

	private String cityName;// 选中城市
	
	/**
	 * categoryNames, categoryCodes, categoryIds and categoryIcons are parallel arrays of 21
	 * entries each. Index 0, for example, is "教育培训", "jiaoyu", 9 and R.drawable.jiaoyu, so adding
	 * or reordering a category means changing all four arrays at the same index.
	 */
	String[] categoryNames = { "教育培训", "房屋信息",
			"车辆及服务", "搬家/物流",
			"金融/法律", "注册/财税",
			"旅游/休闲", "招商加盟",
			"设计/传媒", "婚庆/摄影",
			"维修/疏通", "物品交易",
			"招聘求职", "兼职信息",
			"餐饮/美容", "宠物",
			"健康资讯", "票务/优惠劵",
			"家政/保洁", "交友征婚",
			"包装印刷" };
	String[] categoryCodes = { "jiaoyu", "fangwu", "qiche", "banjiawuliu",
			"falvjinrong", "gongsijianshe", "lvyouxiuxian", "jiameng",
			"shejichuanmei", "hunjiehunqing", "weixiushutong", "wupin",
			"zhaopin", "jianzhi", "canyinyule", "chongwu", "yiliao", "piaowu",
			"jiazhengbaojie", "jiaoyou", "baozhuangyinshua" };
	int[] categoryIds = { 9, 1, 13, 40, 47, 46, 43, 61, 48, 41, 39, 2, 4, 5,
			44, 11, 42, 14, 38, 3, 45 };
	
	private int[] categoryIcons = { R.drawable.jiaoyu, R.drawable.fangwu,
			R.drawable.cheliang, R.drawable.wuliu, R.drawable.jinrong,
			R.drawable.zhuce, R.drawable.lvyou, R.drawable.zhaoshang,
			R.drawable.sheji, R.drawable.sheying, R.drawable.weixiu,
			R.drawable.gouwu, R.drawable.quanzhi, R.drawable.jianzhi,
			R.drawable.canyin, R.drawable.chongwu, R.drawable.jiankang,
			R.drawable.piaowu, R.drawable.shangwu, R.drawable.jiaoyou,
			R.drawable.yinshua };

	TextView addressView;
	
	String locatedCity;

	// 定位
	private LocationClient locationClient = null;
	// 震动
	private Vibrator vibrator = null;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences commonPrefs,cityPrefs;

	private ImageView searchView;
	private GridView gridView;
	SQLiteDatabase cityDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kind_main);
		
		//打开数据库china_city_name.db
		cityDb = SQLiteDatabase.openOrCreateDatabase(CityDatabase.DB_DIR + "/china_city_name.db",
				null);
		
		addressView = (TextView) findViewById(R.id.addr);
		searchView = (ImageView) findViewById(R.id.searchbn);
		
		commonPrefs = getSharedPreferences("CommonListData",
				Context.MODE_PRIVATE);
		cityPrefs = KindActivity.this
				.getSharedPreferences("city", MODE_PRIVATE);
		//第一次启动跳转
		boolean firstCome = cityPrefs.getBoolean("isfirstrun", true);
		// The welcome screen is started on top, but the rest of onCreate still runs, so this
		// screen is built underneath it.
		if (firstCome) {
			Intent intent = new Intent();
			intent.setClass(this, WelcomeActivity.class);
			startActivity(intent);
		}
		//读取城市，如果选择了城市，locatedCity和cityName会不同
		locatedCity = cityPrefs.getString("here", "");
		cityName = cityPrefs.getString("cityname", "广州");
		// The dialog appears only when a located city is stored and differs from the chosen one.
		// For example, here "深圳" with cityname "广州" asks to switch, while an empty here never
		// asks.
		if (!locatedCity.equals(cityName) && !"".equals(locatedCity)) {
			// 询问是否转换城市
			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("定位为" + locatedCity + "，是否切换？")
					.setPositiveButton("切换", new CitySelectConfirmListener(this))
					.setNegativeButton("取消", new KindDialogNoOpListener(this))
					.show();
		}

		// 初始化
		locationClient = ((Location) getApplication()).locationClient;

		// This check uses an empty default, unlike the read above. With nothing stored, the field
		// holds "广州" but the else branch runs.
		if (cityPrefs != null
				&& !"".equals(cityPrefs.getString("cityname", ""))) {
			String cityName = cityPrefs.getString("cityname", "广州");
			addressView.setText(cityName + " ▼");
		} else {
			// Stores the located city, which may be empty, as the chosen city. The label is then
			// handed to the application object so it can be filled in there rather than here.
			prefsEditor = cityPrefs.edit();
			prefsEditor.putString("cityname", locatedCity);
			prefsEditor.apply();
			((Location) getApplication()).textView = addressView;// 把view传入这个app
		}

		// 振动器
		vibrator = (Vibrator) getApplication().getSystemService(
				Service.VIBRATOR_SERVICE);
		((Location) getApplication()).vibrator = vibrator;

		if (HttpUtil.isNetworkAvailable(getApplicationContext())) {

			// The client is started before its options are set; the location request below is made
			// only if the client reports itself started.
			locationClient.start();

			LocationClientOption option = new LocationClientOption();

			option.setAddrType("all");

			option.setCoorType("bd09ll");

			option.a();

			option.c();
			option.b();

			locationClient.setLocOption(option);
			if (locationClient != null && locationClient.isStarted()) {
				locationClient.requestLocation();
			} else {
				Log.d("LocSDK3", "locClient is null or not started");
			}

			locationClient.requestPoi();

		}

		addressView.setOnClickListener(new OpenCityListListener(this));

		searchView.setOnClickListener(new OpenSearchListener(this));

		/*
		 * 分类
		 */
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setSelector(R.drawable.gridview_selector);
		// Only names and icons go to the adapter, so grid position i corresponds to index i of the
		// parallel arrays.
		GridMenuAdapter gridAdp = new GridMenuAdapter(this, categoryNames,
				categoryIcons);

		gridView.setAdapter(gridAdp);
		gridView.setOnItemClickListener(new KindGridClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The positive slot carries the "取消" label with the ignore listener, and the negative slot
		// carries "确定" with the exit listener. Every key, back included, returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("确定退出去114？")
					.setPositiveButton("取消", new KindDialogIgnoreListener(this))
					.setNegativeButton("确定", new ExitAppDialogListener(this))
					.show();

		}

		return false;
	}

	protected void onRestart() {
		super.onRestart();
		// Re-reads the preferences so that a city chosen while this activity was stopped appears
		// on the label; an empty cityname leaves the old text in place.
		cityPrefs = getSharedPreferences("city", MODE_PRIVATE);
		if (cityPrefs != null
				&& !"".equals(cityPrefs.getString("cityname", ""))) {
			String cityName = cityPrefs.getString("cityname", "广州");
			addressView.setText(cityName + " ▼");
		}
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onDestroy() {
		super.onDestroy();
		// 关闭onCreate中打开的数据库
		cityDb.close();
	}
}
