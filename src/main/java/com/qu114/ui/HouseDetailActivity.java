/*
 * Shows one property listing in detail. onCreate looks up the views, opens the "CommonListData"
 * and "city" preference files, wires the buttons and starts a DetailTask with four stored values.
 * handleDetailResult turns the JSON reply into data or reveals the retry layout. bindData then
 * fills every text view and the thumbnail gallery from data, so it can only run after a successful
 * parse. The retry button sends the same request again through a different handler.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qu114.R;
import com.qu114.adapter.WaterfallAdapter;
import com.qu114.model.CommonViewDataModel;
import com.qu114.request.DetailTask;
import com.qu114.util.HtmlBuilder;

import java.util.ArrayList;

/**
 * Fields without a modifier, such as data and the layouts, are package-private, which lets the
 * handler and listener classes in com.qu114.ui read and change them.
 */
public class HouseDetailActivity extends Activity implements View.OnClickListener {
	private TextView normalTitle;
	private TextView houseTitle;
	private TextView infoTime;
	private TextView hitCount;

	// 房屋的基本信息描述
	private TextView description;
	// 房屋详情描述
	private TextView detail;
	// 关于房东
	private TextView aboutAuthor;
	// 联系人姓名
	private TextView linkmanName;
	// 联系电话
	private TextView linkmanPhone;
	// 图片缩略图集合
	private DetailGallery gallery;
	// 电话
	private ImageButton phoneButton;
	// 短信
	private ImageButton smsButton;
	private ImageButton backButton;
	private ImageButton publishButton;
	private ImageButton searchButton;
	/**
	 * Opened in onCreate from "CommonListData"; supplies the four request parameters and the
	 * category name used in the contact trailer.
	 */
	private SharedPreferences listPrefs;
	/**
	 * Opened in onCreate from "city"; only its "cityname" entry is read, for the contact trailer.
	 */
	private SharedPreferences cityPrefs;
	// 房屋数据主体
	CommonViewDataModel data;
	// 详情有内容时的布局视图
	LinearLayout detailLayout;
	// 脚布局视图
	LinearLayout footBar;
	// 重试布局视图
	LinearLayout retryLayout;
	// 重试按钮
	TextView retryText;
	// 底部加载进度条
	ProgressBar loadingBar;
	// 顶部加载进度条
	LinearLayout topLoading;

	/**
	 * 处理详情请求返回的结果
	 */
	static void handleDetailResult(HouseDetailActivity activity, String result) {
		// A literal "timeout" reply shows the retry layout and hides both loading indicators;
		// nothing is parsed.
		if ("timeout".equals(result)) {
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.topLoading.setVisibility(View.GONE);
			activity.loadingBar.setVisibility(View.GONE);
		} else {
			// A null reply or the text "[{}]" counts as no data and falls through to the retry
			// layout below.
			if (result != null && !"[{}]".equals(result)) {
				try {
					// Retry is hidden before parsing; if Gson throws, or returns null so getTitle
					// throws, the catch falls through and the retry layout is shown again.
					activity.retryLayout.setVisibility(View.GONE);
					activity.data = new Gson().fromJson(result, CommonViewDataModel.class);
					System.out.println(activity.data.getTitle());
					// On success the loading indicators are left as they are, and the return skips
					// the failure steps below.
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Reached for null, "[{}]" or unparsable replies; here only topLoading is hidden,
			// loadingBar keeps its state.
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.topLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * 为视图绑定数据
	 */
	final void bindData() {
		
		// Requires data to be non-null. A missing getInfo_Content() leaves the detail text empty.
		normalTitle.setText("详情");
		
		// 标题
		houseTitle.setText(data.getTitle());
		// 信息发布时间
		infoTime.setText("发布时间：" + data.getInfo_Time() + "　"
				+ data.getIs_shop());
		// 信息的浏览次数
		hitCount.setText("浏览次数：" + data.getHit_count());

		// 房屋基本信息简介
		StringBuffer descriptionHtml = new StringBuffer();
		// HtmlBuilder writes into descriptionHtml itself. Its calls and the direct
		// descriptionHtml.append calls below therefore land in the same buffer in source order.
		HtmlBuilder descriptionBuilder = new HtmlBuilder(descriptionHtml);
		String hsType = data.getHs_type();
		// Only the exact value "出售" labels the price as a sale price; null or any other value
		// labels it as rent.
		if (hsType != null && "出售".equals(hsType)) {
			// 房屋售价
			descriptionBuilder.appendHighlightedField("房屋售价", data.getPrice());
		} else {
			// 房屋租金
			descriptionBuilder.appendHighlightedField("房屋租金", data.getPrice());
		}
		//最短租期
		descriptionBuilder.appendField("最短租期", data.getTerm());

		//所属小区
		descriptionBuilder.appendField("所属小区", data.getCell());

		//合租方式
		String dishes = data.getWay();
		// The sharing line prints the way value, an ideographic space, then getSex() as
		// concatenated.
		if (dishes != null && !"".equals(dishes)) {
			descriptionHtml.append("<br><b>合租方式：</b>");
			descriptionHtml.append(dishes + "　" + data.getSex());
		}
		//房屋类型
		descriptionBuilder.appendField("房屋类型", data.getRooms());
		
		
		// 建筑面积
		String area = data.getArea();
		if (area != null && !"".equals(area)) {
			descriptionHtml.append("<br><b>建筑概况：</b>");
			descriptionHtml.append(area);
			// Adds the unit only when the text lacks 平: "80" becomes "80平米", while "80平米" stays as
			// is.
			if (!area.contains("平"))
				descriptionHtml.append("平米");
			
		}
		// 房产性质
		String property = data.getProperty();
		// 装修情况
		String renovation = data.getRenovation();
		// 房屋朝向
		String towards = data.getTowards();
		if (property != null && !"".equals(property)) {
			descriptionHtml.append("　" + property);
		}
		if (renovation != null && !"".equals(renovation)) {
			descriptionHtml.append("　" + renovation + "装修");
		}
		if (towards != null && !"".equals(towards)) {
			descriptionHtml.append("　" + towards);
		}
		
		// 楼层
		String floor = data.getFloor();
		// 总楼层
		String countFloor1 = data.getCountfloor();
		// Both countfloor and countFloor are read; each non-empty one adds its own total, so when
		// both are present two ",共N层" parts appear.
		String countFloor = data.getCountFloor();
		// Without a floor no floor line is written, even if a total is known. Example: floor "3"
		// and countfloor "6" give "第3层,共6层".
		if (floor != null && !"".equals(floor)) {
			descriptionHtml.append("<br><b>楼层情况：</b>");
			descriptionHtml.append("第" + floor + "层");
			if (countFloor1 != null && !"".equals(countFloor1))
				descriptionHtml.append(",共" + countFloor1 + "层");
			if (countFloor != null && !"".equals(countFloor))
				descriptionHtml.append(",共" + countFloor + "层");
		}
		
		//房屋配置
		descriptionBuilder.appendField("房屋配置", data.getDispose());
		
		//基础设施
		descriptionBuilder.appendField("基础设施", data.getFacilities());
	
		// 详细介绍
		StringBuffer detailHtml = new StringBuffer();
		// Only CRLF pairs become <br>; a bare \n is not converted.
		detailHtml.append("<b>详细介绍：</b>")
				.append((data.getInfo_Content() == null ? "" : data.getInfo_Content().replace("\r\n", "<br>")));

		//地址
		String address = data.getAddress();
		// Address, bus and subway still go into descriptionHtml (the description), after the
		// detail buffer was built.
		if (address != null && !"".equals(address)) {
			descriptionHtml.append("<br><b>地址：</b>");
			descriptionHtml.append(address);
		}
		
		//公交
		String bus = data.getBus();
		if (bus != null && !"".equals(bus)) {
			descriptionHtml.append("<br><b>公交：</b>");
			descriptionHtml.append(bus);
		}
		//地铁
		String subway = data.getSubway();
		if (subway != null && !"".equals(subway)) {
			descriptionHtml.append("<br><b>地铁：</b>");
			descriptionHtml.append(subway);
		}
		// Both buffers are complete only here; Html.fromHtml turns their <b> and <br> tags into
		// styled text.
		description.setText(Html.fromHtml(descriptionHtml.toString()));
		detail.setText(Html.fromHtml(detailHtml.toString()));

		// 联系人
		StringBuffer authorHtml = new StringBuffer();
		authorHtml.append("<b>联系人：</b>").append(data.getAuthor_Nickname());
		authorHtml.append("<br><b>联系手机：</b>").append(data.getAuthor_mobile());
		String author_contact = data.getAuthor_contact();
		if (author_contact != null && !"".equals(author_contact)) {
			authorHtml.append("<br><b>固话或QQ：</b>").append(author_contact);
		}
		String email = data.getAuthor_email();
		if (email != null && !"".equals(email)) {
			authorHtml.append("<br><b>邮箱地址：</b>").append(email);
		}
		// The trailer joins the stored city name and category name; a missing key adds an empty
		// string.
		authorHtml.append("<br>联系时请说明来自去114")
				.append(cityPrefs.getString("cityname", "") + listPrefs.getString("strCatName", ""))
				.append("频道， 将会获得更多的信任。");
		aboutAuthor.setText(Html.fromHtml(authorHtml.toString()));
		//联系人电话
		linkmanPhone.setText(data.getAuthor_mobile());
		//联系人名字
		linkmanName.setText(data.getAuthor_Nickname());


		//缩略图
		ArrayList<String> urlList = new ArrayList<String>();
		String url1 = data.getVideo_url1();
		String url2 = data.getVideo_url2();
		String url3 = data.getVideo_url3();
		String url4 = data.getVideo_url4();

		// Up to four image entries are collected in order, skipping null and empty ones.
		if (url1 != null && !"".equals(url1)) {
			urlList.add(url1);
		}
		if (url2 != null && !"".equals(url2)) {
			urlList.add(url2);
		}
		if (url3 != null && !"".equals(url3)) {
			urlList.add(data.getVideo_url3());
		}
		if (url4 != null && !"".equals(url4)) {
			urlList.add(url4);
		}

		// With no images the gallery is hidden, yet the empty adapter is still attached below.
		if (urlList.isEmpty()) {
			gallery.setVisibility(View.GONE);
		}
		WaterfallAdapter galleryAdapter = new WaterfallAdapter(urlList,
				getApplicationContext());
		gallery.setAdapter(galleryAdapter);

		// Picks a middle item by integer halving: 3 items give 1, 2 give 1, 1 gives 0; 4 or 5
		// items give count/2 == 2, which is replaced by 1.
		int count = gallery.getCount();
		int select;
		if (count / 2 == 2)
			select = 1;
		else
			select = count / 2;
		gallery.setSelection(select);
	

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_bn:
			// Dials whatever bindData last put in linkmanPhone; ACTION_DIAL only opens the dialer
			// with the number filled in and does not place the call.
			Uri telUri = Uri.parse("tel:" + linkmanPhone.getText().toString());// 电话号码
			startActivity(new Intent(Intent.ACTION_DIAL, telUri));
			break;
		case R.id.duanxin_bn:
			// ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the same number.
			Uri smsToUri = Uri.parse("smsto:" + linkmanPhone.getText().toString());// 电话号码
			startActivity(new Intent(Intent.ACTION_SENDTO, smsToUri));
			break;
		case R.id.backbn:
			finish();
			break;
		case R.id.fabubn:
			startActivity(new Intent(this, Kind2PublishActivity.class));
			break;
		case R.id.searchbn:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.retry_tv:
			// Retry sends the same four parameters as onCreate but reports through
			// HouseDetailRefreshHandler; "city_code" falls back to "GZ" when unset.
			DetailTask detailTask = new DetailTask(new HouseDetailRefreshHandler(this));
			detailTask.execute(listPrefs.getString("strInfoId", ""),
					listPrefs.getString("strParentUrl", ""), listPrefs
							.getString("strChildUrl", ""), listPrefs
							.getString("city_code", "GZ"));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or every lookup returns
		// null.
		setContentView(R.layout.main_alldetail);

		gallery = (DetailGallery) findViewById(R.id.detail_shotcut_gallery);
		listPrefs = this.getSharedPreferences("CommonListData", MODE_PRIVATE);
		cityPrefs = this.getSharedPreferences("city", MODE_PRIVATE);
		normalTitle = (TextView) findViewById(R.id.normol_title);
		houseTitle = (TextView) findViewById(R.id.house_title);
		infoTime = (TextView) findViewById(R.id.infotime);
		hitCount = (TextView) findViewById(R.id.hitcount);
		description = (TextView) findViewById(R.id.description);
		detail = (TextView) findViewById(R.id.detail);
		aboutAuthor = (TextView) findViewById(R.id.about_author);
		linkmanPhone = (TextView) findViewById(R.id.linkman_phone);
		linkmanName = (TextView) findViewById(R.id.linkman_name);
		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		footBar = (LinearLayout) findViewById(R.id.footbar);
		smsButton = (ImageButton) findViewById(R.id.duanxin_bn);
		phoneButton = (ImageButton) findViewById(R.id.phone_bn);
		backButton = (ImageButton) findViewById(R.id.backbn);
		publishButton = (ImageButton) findViewById(R.id.fabubn);
		searchButton = (ImageButton) findViewById(R.id.searchbn);
		retryLayout = (LinearLayout) findViewById(R.id.retry_ll);
		retryText = (TextView) findViewById(R.id.retry_tv);
		loadingBar = (ProgressBar) findViewById(R.id.loadingbar);
		topLoading = (LinearLayout) findViewById(R.id.toploading);

		gallery.setOnItemClickListener(new HouseImageClickListener(this));
		
		smsButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		retryText.setOnClickListener(this);

		// The first request starts only after all views and listeners exist; missing preference
		// keys become empty strings.
		DetailTask detailTask = new DetailTask(new HouseDetailLoadHandler(this));
		detailTask.execute(listPrefs.getString("strInfoId", ""),
				listPrefs.getString("strParentUrl", ""), listPrefs
						.getString("strChildUrl", ""), listPrefs
						.getString("city_code", "GZ"));
	}

}
