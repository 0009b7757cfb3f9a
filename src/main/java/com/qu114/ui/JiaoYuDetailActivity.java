/*
 * Shows one JiaoYuModel listing in detail. onCreate wires the views and buttons and starts a
 * DetailTask with JiaoYuDetailLoadHandler and four values from "CommonListData".
 * handleDetailResult parses the JSON reply into data or shows the retry layout. bindData, which
 * needs data set, then builds the description, detail and contact texts and the thumbnail gallery.
 * The retry button repeats the request through JiaoYuDetailRefreshHandler.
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
import com.qu114.model.JiaoYuModel;
import com.qu114.request.DetailTask;
import com.qu114.util.HtmlBuilder;

import java.util.ArrayList;

/**
 * Package-private fields such as data and retryLayout can be read and set by the handler and
 * listener classes in com.qu114.ui.
 */
public class JiaoYuDetailActivity extends Activity implements View.OnClickListener {
	private TextView normalTitle;
	private TextView houseTitle;
	private TextView infoTime;
	private TextView hitCount;

	// 文字的基本信息描述
	private TextView description;
	// 详情描述
	private TextView detail;
	// 关于发布者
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
	 * Supplies the request parameters and "strCatName"; cityPrefs supplies only "cityname".
	 */
	private SharedPreferences listPrefs;
	private SharedPreferences cityPrefs;
	// 数据主体
	JiaoYuModel data;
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
	static void handleDetailResult(JiaoYuDetailActivity activity, String result) {
		// A literal "timeout" reply shows retry and hides both loading indicators without parsing.
		if ("timeout".equals(result)) {
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.GONE);
			activity.topLoading.setVisibility(View.GONE);
		} else {
			// A null reply or the text "[{}]" is treated as no data and ends at the retry layout
			// below.
			if (result != null && !"[{}]".equals(result)) {
				try {
					// Retry is hidden first; a Gson exception, or a null model making getTitle
					// throw, is caught and retry is shown again.
					activity.retryLayout.setVisibility(View.GONE);
					activity.data = new Gson().fromJson(result, JiaoYuModel.class);
					System.out.println(activity.data.getTitle());
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Failure path for null, "[{}]" or unparsable replies; loadingBar is not changed here.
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

		// 简介
		StringBuffer descriptionHtml = new StringBuffer();
		// HtmlBuilder appends straight into descriptionHtml, so field order follows call order.
		HtmlBuilder descriptionBuilder=new HtmlBuilder(descriptionHtml);
		//服务类型
		descriptionBuilder.appendField("服务类型", data.getTuo_type());
		//公/私
		descriptionBuilder.appendField("&nbsp;&nbsp;　公/私", data.getYingye_type());
		//培训方式
		descriptionBuilder.appendField("培训方式", data.getFangshi());
		// 详细描述
		StringBuffer detailHtml = new StringBuffer();
		// The detail text is built before address and area are added. Those two still go into
		// descriptionHtml, not detailHtml.
		detailHtml.append("<hr/>").append("<b>详细介绍：</b>")
				.append((data.getInfo_Content() == null ? "" : data.getInfo_Content().replace("\r\n", "<br>")));

		descriptionBuilder.appendField("地址", data.getAddress());

		// The "地点" label shows getArea_Name(), after the address line.
		descriptionBuilder.appendField("地点", data.getArea_Name());
		// Html.fromHtml renders the <b>, <br> and <hr/> markup built above.
		description.setText(Html.fromHtml(descriptionHtml.toString()));
		detail.setText(Html.fromHtml(detailHtml.toString()));

		// 联系人
		StringBuffer authorHtml = new StringBuffer();
		authorHtml.append("<b>联系人：</b>").append(data.getAuthor_Nickname());
		authorHtml.append("<br><b>联系手机：</b>").append(data.getAuthor_mobile());
		// The optional contact lines go through HtmlBuilder, appending into authorHtml after the
		// mobile line.
		HtmlBuilder authorBuilder=new HtmlBuilder(authorHtml);
		authorBuilder.appendField("固话或QQ", data.getAuthor_contact());
		authorBuilder.appendField("邮箱地址", data.getAuthor_email());
		// Trailer text ends with the stored city and category names; missing keys add empty
		// strings.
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

		// Collects up to four non-empty image entries in order.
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

		// The gallery is hidden when no image exists, but it still receives the empty adapter.
		if (urlList.isEmpty()) {
			gallery.setVisibility(View.GONE);
		}
		WaterfallAdapter galleryAdapter = new WaterfallAdapter(urlList,
				getApplicationContext());
		gallery.setAdapter(galleryAdapter);

		// Integer halving picks a middle item: 3 items give 1, 1 gives 0, and 4 or 5 items
		// (count/2 == 2) give 1.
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
			// Opens the dialer with the number bindData put in linkmanPhone; the call is not
			// placed.
			Uri telUri = Uri.parse("tel:" + linkmanPhone.getText().toString());// 电话号码
			startActivity(new Intent(Intent.ACTION_DIAL, telUri));
			break;
		case R.id.duanxin_bn:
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
			// Same four parameters as the first load, reported through JiaoYuDetailRefreshHandler;
			// "city_code" defaults to "GZ".
			DetailTask detailTask = new DetailTask(new JiaoYuDetailRefreshHandler(this));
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
		// Must come before the view lookups below.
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

		gallery.setOnItemClickListener(new JiaoYuImageClickListener(this));
		
		
		smsButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		retryText.setOnClickListener(this);

		// Started last, once all views and listeners are in place.
		DetailTask detailTask = new DetailTask(new JiaoYuDetailLoadHandler(this));
		detailTask.execute(listPrefs.getString("strInfoId", ""),
				listPrefs.getString("strParentUrl", ""), listPrefs
						.getString("strChildUrl", ""), listPrefs
						.getString("city_code", "GZ"));
	}

}
