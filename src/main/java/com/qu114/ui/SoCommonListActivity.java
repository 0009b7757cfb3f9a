/*
 * Shows search results for a query whose city code, keywords and URL filters are read from the
 * "CommonListData" preferences. onCreate, onRefresh and onLoadMore each start a ProductSearchTask
 * with the same eight-string argument list. They differ only in the page number and the callback
 * they pass. showSearchResult turns a response into ListInfo rows appended to items, which
 * SocialListAdapter renders in the XListView. The static pageIndex is shared between these steps:
 * showSearchResult resets it and onLoadMore sends it. initFilterPopups builds the two filter
 * popups and looks up buttons in the content view, so it must run after setContentView.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qu114.R;
import com.qu114.adapter.SelectableListAdapter;
import com.qu114.adapter.SocialListAdapter;
import com.qu114.adapter.SubListAdapter;
import com.qu114.model.ListInfo;
import com.qu114.request.CityDisTask;
import com.qu114.request.ProductSearchTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 搜索列表界面
 *
 */
public class SoCommonListActivity extends Activity implements ListLoadCallback {

	// 正文列表
	XListView listView;
	// 信息
	ArrayList<ListInfo> items = new ArrayList<ListInfo>();
	// 信息列表的适配器
	SocialListAdapter adapter;

	Button areaButton;
	Button kindButton;
	private Button publishButton;
	private ImageButton backButton;
	private TextView titleView;
	TextView retryView;
	ProgressBar loadingBar;
	LinearLayout topLoadingLayout;
	TextView emptyView;
	/**
	 * leftListView and rightListView both sit in the left popup's layout, while categoryListView
	 * and subListView sit in the right popup's; see initFilterPopups.
	 */
	ListView leftListView;
	ListView rightListView;
	private ListView categoryListView;
	ListView subListView;

	// 左边下拉框
	PopupWindow leftFilterPopup;
	// 右边下拉框
	PopupWindow rightFilterPopup;

	// 存储
	SharedPreferences dataPrefs;
	/**
	 * Assigned on each saveHistory call rather than in onCreate, so it is null until the first
	 * save; prefsEditor is likewise set there.
	 */
	private SharedPreferences historyPrefs;
	SharedPreferences commonPrefs;
	SharedPreferences.Editor prefsEditor;

	// 关键字
	String refreshTime;

	int itemCount;

	/**
	 * categoryNames, categoryCodes and categoryIds each hold 21 entries; in this file only
	 * categoryNames is read, copied into categoryList for the right popup.
	 */
	String[] categoryNames = { "教育培训", "房屋信息", "车辆及服务", "搬家/物流",
			"金融/法律", "注册/财税", "旅游/休闲", "招商加盟", "设计/传媒", "婚庆/摄影", "维修/疏通",
			"物品交易", "招聘求职", "兼职信息", "餐饮/美容", "宠物", "健康资讯", "票务/优惠劵", "家政/保洁",
			"交友征婚", "包装印刷" };
	String[] categoryCodes = { "jiaoyu", "fangwu", "qiche", "banjiawuliu", "falvjinrong", "gongsijianshe", "lvyouxiuxian", "jiameng", "shejichuanmei", "hunjiehunqing", "weixiushutong", "wupin", "zhaopin", "jianzhi", "canyinyule", "chongwu", "yiliao", "piaowu", "jiazhengbaojie", "jiaoyou", "baozhuangyinshua" };
	int[] categoryIds = { 9, 1, 13, 40, 47, 46, 43, 61, 48, 41, 39, 2, 4, 5, 44, 11, 42, 14, 38, 3, 45 };
	ArrayList<String> categoryList;
	SelectableListAdapter categoryAdapter;
	SubListAdapter kindAdapter;
	SelectableListAdapter areaAdapter;
	SubListAdapter subAdapter;

	ArrayList<String> areaList;
	ArrayList<String> districtList;
	ArrayList<String> subAreaList;
	ArrayList<String> parentList;
	ArrayList<String> kindList;
	ArrayList<String> regionList;

	// 正在加载否
	boolean loading = false;
	// 没有更多数据否
	boolean noMore = false;
	/**
	 * Static, so one value is shared by every instance of this activity; showSearchResult resets
	 * it to 2 and onLoadMore sends it as the page number.
	 */
	static int pageIndex = 2;

	/**
	 * Set true only for a null, "[{}]" or unreadable response, and then it makes the empty view
	 * visible.
	 */
	Boolean hasMore = true;

	/**
	 * Runs from onCreate for page 1; onRefresh and onLoadMore declare their own local loader with
	 * a different callback instead of reusing this one.
	 */
	ProductSearchTask loader = new ProductSearchTask(
			new SoCommonListLoadCallback(this));

	/**
	 * 显示搜索结果
	 */
	static void showSearchResult(SoCommonListActivity activity, String result) {
		// Handles three response shapes: "timeout" shows the retry view, a null or "[{}]" body
		// ends paging, and anything else is parsed as a ListInfo list and appended to items.
		// Every caller has loaded page 1, so load-more goes on with page 2.
		pageIndex = 2;
		// The outer catch turns any failure while updating the views into a list with pull-to-load
		// switched off.
		try {
			int count;
			// Calling equals on the constant lets a null result fall through to the last branch
			// instead of throwing.
			if ("timeout".equals(result)) {
				activity.retryView.setVisibility(View.VISIBLE);
				activity.loadingBar.setVisibility(View.GONE);
				activity.hasMore = false;
				count = 0;
			} else if (result != null && !"[{}]".equals(result)) {
				activity.hasMore = false;
				activity.emptyView.setVisibility(View.GONE);
				activity.listView.setPullLoadEnable(true);
				// Stops both the refresh and load-more indicators before the rows are added.
				activity.resetList();
				count = 0;
				// A body that fails to parse leaves count at 0, so neither the end-of-list toast
				// nor the pull-load switch below fires, and shows the empty view.
				try {
					Type type = new ListInfoListTypeToken(activity).getType();
					// A body that Gson reads as a null list makes iterator() throw, which the
					// catch below treats like unreadable input.
					LinkedList<ListInfo> list = new Gson().fromJson(result, type);
					Iterator<ListInfo> iterator = list.iterator();
					count = 0;
					while (iterator.hasNext()) {
						ListInfo info = iterator.next();
						// Rows are appended, so rows already in items stay ahead of them.
						activity.items.add(info);
						count++;
					}
				} catch (Exception e) {
					e.printStackTrace();
					activity.hasMore = true;
				}
			} else {
				// Null or "[{}]" means no rows at all: the end-of-list toast shows here and the
				// empty view below.
				activity.hasMore = true;
				Toast.makeText(activity.getApplicationContext(), "已到尾页",
						Toast.LENGTH_LONG).show();
				count = 0;
			}
			if (activity.hasMore) {
				activity.emptyView.setVisibility(View.VISIBLE);
			}
			// 不足一页说明已经到最后
			if (count < 10 && count > 0) {
				Toast.makeText(activity.getApplicationContext(), "已到尾页",
						Toast.LENGTH_LONG).show();
				activity.listView.setPullLoadEnable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.listView.disablePullLoad();
			activity.listView.setPullLoadEnable(false);
		}
	}

	/**
	 * Shared reset for the list header and footer; refreshTime is shown as the header's
	 * last-refresh text.
	 */
	final void resetList() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(refreshTime);
	}

	/**
	 * 左右两类下拉框
	 */
	private void initFilterPopups() {
		LayoutInflater inflater = LayoutInflater.from(this);

		// Both popups inflate the same list_main layout, each with a listView and a subListView;
		// the two inflations give separate view trees.
		View leftView = inflater.inflate(R.layout.list_main, null);
		View rightView = inflater.inflate(R.layout.list_main, null);
		categoryListView = (ListView) rightView.findViewById(R.id.listView);
		subListView = (ListView) rightView.findViewById(R.id.subListView);

		categoryList = new ArrayList<String>();
		leftListView = (ListView) leftView.findViewById(R.id.listView);
		rightListView = (ListView) leftView.findViewById(R.id.subListView);
		for (int i = 0; i < categoryNames.length; i++) {
			categoryList.add(categoryNames[i]);
		}
		categoryAdapter = new SelectableListAdapter(getApplicationContext(),
				categoryList);
		categoryAdapter.notifyDataSetInvalidated();
		categoryListView.setAdapter(categoryAdapter);
		categoryListView
				.setOnItemClickListener(new CategoryClickListener(this));

		// Starts an asynchronous load keyed by the stored city code, with its result going to
		// CityListLoadCallback; here the fallback code is the empty string, while the search
		// requests fall back to "GZ".
		new CityDisTask(new CityListLoadCallback(this))
				.execute(new String[] { commonPrefs.getString("city_code", "") });

		// 左边的
		leftFilterPopup = new PopupWindow(leftView,
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		leftFilterPopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.left_filter_bg));
		// On older Android versions a PopupWindow needs a background for outside touches to
		// dismiss it, so the drawable above goes with this call; setFocusable lets the back key
		// close the popup.
		leftFilterPopup.setOutsideTouchable(true);
		leftFilterPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		leftFilterPopup.update();
		leftFilterPopup.setTouchable(true);
		leftFilterPopup.setFocusable(true);

		// 右边的
		rightFilterPopup = new PopupWindow(rightView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightFilterPopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.right_filter_bg));
		rightFilterPopup.setOutsideTouchable(true);
		rightFilterPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		rightFilterPopup.update();
		rightFilterPopup.setTouchable(true);
		rightFilterPopup.setFocusable(true);

		// These buttons live in the activity's content view, not in a popup, which is why this
		// method runs after setContentView.
		areaButton = (Button) findViewById(R.id.area_bn);
		kindButton = (Button) findViewById(R.id.kind_bn);

		kindButton.setOnClickListener(new CityPopupClickListener(this));

		areaButton.setOnClickListener(new AreaPopupClickListener(this));

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public final void onRefresh() {
		// Skipped while loading is true; always asks for page 1 with 10 rows, whatever pageIndex
		// holds.
		if (!loading) {
			ProductSearchTask loader = new ProductSearchTask(
					new RefreshListener(this));
			String cityCode = commonPrefs.getString("city_code", "GZ");

			String strKeyWords = commonPrefs.getString("strKeyWords", "");
			String strChildUrl = commonPrefs.getString("strChildUrl", "");
			String strAreaUrl = commonPrefs.getString("strAreaUrl", "");
			String strDisUrl = commonPrefs.getString("strDisUrl", "");
			String strParentUrl = commonPrefs.getString("strParentUrl", "");

			String pageIndex = 1 + "";
			String pageSize = 10 + "";

			// The order cityCode, strChildUrl, strKeyWords, page, page size, strAreaUrl,
			// strDisUrl, strParentUrl must match onCreate and onLoadMore, since the task gets them
			// by position.
			loader.execute(new String[] { cityCode, strChildUrl, strKeyWords,
					pageIndex, pageSize, strAreaUrl, strDisUrl, strParentUrl });
		}

	}

	// 保存历史
	public final void saveHistory(String content) {
		// History is one comma-terminated string under key "info" in the "history" preferences,
		// e.g. "apple,pear,"; SplashActivity empties it on each launch.
		historyPrefs = getSharedPreferences("history", Context.MODE_PRIVATE);
		StringBuffer sb = new StringBuffer();
		String historyInfo = historyPrefs.getString("info", "");
		sb.append(historyInfo);
		// An entry match: with "apple," stored, "app" is still added.
		if (!("," + sb).contains("," + content + ",")) {
			prefsEditor = historyPrefs.edit();
			sb.append(content + ",");
			prefsEditor.putString("info", sb.toString());
			// commit writes synchronously on the calling thread.
			prefsEditor.commit();
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public final void onLoadMore() {
		// Unlike onRefresh, this checks noMore rather than loading.
		if (!noMore) {

			ProductSearchTask loader = new ProductSearchTask(
					new LoadMoreCallback(this));
			String cityCode = commonPrefs.getString("city_code", "GZ");

			String strKeyWords = commonPrefs.getString("strKeyWords", "");
			String strChildUrl = commonPrefs.getString("strChildUrl", "");
			String strAreaUrl = commonPrefs.getString("strAreaUrl", "");
			String strDisUrl = commonPrefs.getString("strDisUrl", "");
			String strParentUrl = commonPrefs.getString("strParentUrl", "");

			String pageSize = 10 + "";

			// Sends the shared static pageIndex instead of a fixed page; all other arguments match
			// onRefresh.
			loader.execute(new String[] { cityCode, strChildUrl, strKeyWords,
					pageIndex + "", pageSize, strAreaUrl, strDisUrl,
					strParentUrl });

			// 列表满50条时移除最前面的10条
			if (items.size() == 50) {
				for (int i = 0; i < 10; i++) {
					items.remove(0);
				}
			}

			// Needed so the adapter, which wraps items, redraws after the removals.
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_commonlist);

		emptyView = (TextView) findViewById(R.id.hasnoxinxi_tv);

		listView = (XListView) findViewById(R.id.xListView);
		topLoadingLayout = (LinearLayout) findViewById(R.id.toploading);

		// Must be loaded before the first request and before initFilterPopups, since both read it.
		commonPrefs = getSharedPreferences("CommonListData", MODE_PRIVATE);

		String strKeyWords = commonPrefs.getString("strKeyWords", "");
		String strChildUrl = commonPrefs.getString("strChildUrl", "");
		String strAreaUrl = commonPrefs.getString("strAreaUrl", "");
		String strDisUrl = commonPrefs.getString("strDisUrl", "");
		String strParentUrl = commonPrefs.getString("strParentUrl", "");

		String cityCode = commonPrefs.getString("city_code", "GZ");

		String pageIndex = 1 + "";
		String pageSize = 10 + "";

		loader.execute(new String[] { cityCode, strChildUrl, strKeyWords,
				pageIndex, pageSize, strAreaUrl, strDisUrl, strParentUrl });

		publishButton = (Button) findViewById(R.id.publish_bn);
		// 设置title
		titleView = (TextView) findViewById(R.id.normol_title);
		// For keyword 手机 the title reads 搜索："手机".
		String titles = "搜索：\"" + commonPrefs.getString("strKeyWords", "") + "\"";
		titleView.setText(titles);
		// 设置回退
		backButton = (ImageButton) findViewById(R.id.backbn);

		retryView = (TextView) findViewById(R.id.retry);
		loadingBar = (ProgressBar) findViewById(R.id.loadingbar);

		retryView.setOnClickListener(new SoCommonListRefreshClickListener(this));

		backButton.setOnClickListener(new SoCommonListBackClickListener(this));

		publishButton.setOnClickListener(new SoCommonListPublishClickListener(
				this));

		// 添加下拉
		listView.setXListViewListener(this);

		// The adapter wraps the same items list that showSearchResult and onLoadMore change, so
		// their changes appear after a notify.
		adapter = new SocialListAdapter(getApplicationContext(), items);
		listView.setAdapter(adapter);
		ListItemClickListener mClickListener = new ListItemClickListener(
				this);
		listView.setOnItemClickListener(mClickListener);

		// Last step, because it needs the content view set above and commonPrefs loaded.
		initFilterPopups();

	}

}
