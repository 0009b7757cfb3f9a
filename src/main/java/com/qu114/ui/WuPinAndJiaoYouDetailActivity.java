/*
 * Shows the full detail of one listing. onCreate binds the layout, wires the clicks and starts a
 * DetailTask with the info id, URLs and city code stored by the list screen. handleDetailResult
 * takes a response string and either shows the retry layout or parses the JSON into model.
 * fillDetail then renders model into the text views as HTML, fills the contact bar and gives any
 * picture URLs to the gallery, so it needs model set first. The footer buttons dial or text the
 * shown phone number, and tapping the retry text repeats the same request.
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
import com.qu114.model.WuPinAndJiaoYouModel;
import com.qu114.request.DetailTask;
import com.qu114.util.HtmlBuilder;

import java.util.ArrayList;

/**
 * 物品与交友详细信息ACTIVITY
 */
public class WuPinAndJiaoYouDetailActivity extends Activity implements View.OnClickListener
{
	private TextView titleView;
	private TextView houseTitle;
	private TextView infoTime;
	private TextView hitCount;
	private TextView descriptionView;
	private TextView detailView;
	private TextView aboutAuthor;
	private TextView linkmanName;
	private TextView linkmanPhone;
	private ImageButton smsButton;
	private ImageButton phoneButton;
	private ImageButton backButton;
	private ImageButton publishButton;
	private ImageButton searchButton;
	/**
	 * These are package-visible so the static handleDetailResult can toggle the retry and loading
	 * layouts on the activity instance it is given.
	 */
	TextView retryText;
	LinearLayout detailLayout;
	LinearLayout footBar;
	LinearLayout retryLayout;
	ProgressBar loadingBar;
	LinearLayout topLoading;

	/**
	 * Holds the parsed detail; it stays null until handleDetailResult parses a response, and
	 * fillDetail reads it.
	 */
	WuPinAndJiaoYouModel model;
	private SharedPreferences commonPrefs;
	/**
	 * Read only for "cityname", which goes into the contact hint line.
	 */
	private SharedPreferences cityPrefs;
	private DetailGallery gallery;
	private String tag = WuPinAndJiaoYouDetailActivity.class.getSimpleName();

	@Override
	public void onClick(View view)
	{
		Intent intent;
		switch (view.getId())
		{
			case R.id.phone_bn:
				// ACTION_DIAL opens the dialer with the number filled in, and no call is placed
				// until the user confirms. The number is whatever linkmanPhone holds, so before
				// fillDetail runs it is the view's existing text.
				Uri numberUri= Uri.parse("tel:"+linkmanPhone.getText().toString());
				intent=new Intent(Intent.ACTION_DIAL,numberUri);
				startActivity(intent);
				break;
			case R.id.duanxin_bn:
				// ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the shown
				// number.
				Uri smsUri= Uri.parse("smsto:"+linkmanPhone.getText().toString());
				intent=new Intent(Intent.ACTION_SENDTO, smsUri);
				startActivity(intent);
				break;
			case R.id.backbn:
				finish();
				break;
			case R.id.fabubn:
				startActivity(new Intent(WuPinAndJiaoYouDetailActivity.this, Kind2PublishActivity.class));
				break;
			case R.id.searchbn:
				startActivity(new Intent(WuPinAndJiaoYouDetailActivity.this, SearchActivity.class));
				break;
			// Repeats the onCreate request with the same four stored values, but hands the task a
			// JiaoYouDetailCallback rather than the WuPinDetailCallback used at start.
			case R.id.retry_tv:
				DetailTask task = new DetailTask(new JiaoYouDetailCallback(WuPinAndJiaoYouDetailActivity.this));
				task.execute(commonPrefs.getString("strInfoId", ""),
						commonPrefs.getString("strParentUrl", ""),
						commonPrefs.getString("strChildUrl", ""),
						commonPrefs.getString("city_code", "GZ"));
				break;
			default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_alldetail);
		// Gallery of picture shortcuts; item clicks go to the ImageClickListener registered below,
		// and fillDetail supplies its adapter.
		gallery = (DetailGallery) findViewById(R.id.detail_shotcut_gallery);
		// The list screen's values (info id, URLs, city code, names) are read from
		// "CommonListData".
		commonPrefs = getSharedPreferences("CommonListData", MODE_PRIVATE);
		cityPrefs = getSharedPreferences("city", MODE_PRIVATE);

		// 链接XML控件
		titleView = (TextView) findViewById(R.id.normol_title);
		houseTitle = (TextView) findViewById(R.id.house_title);
		infoTime = (TextView) findViewById(R.id.infotime);
		hitCount = (TextView) findViewById(R.id.hitcount);
		descriptionView = (TextView) findViewById(R.id.description);
		detailView = (TextView) findViewById(R.id.detail);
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

		// 用于显示异常的布局
		retryLayout = (LinearLayout) findViewById(R.id.retry_ll);
		retryText = (TextView) findViewById(R.id.retry_tv);
		// 用于显示加载的布局
		loadingBar = (ProgressBar) findViewById(R.id.loadingbar);
		topLoading = (LinearLayout) findViewById(R.id.toploading);

		// 注册事件
		gallery.setOnItemClickListener(new ImageClickListener(this));
		smsButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		retryText.setOnClickListener(this);
		
		// 启动异步任务
		DetailTask task = new DetailTask(new WuPinDetailCallback(this));
		task.execute(commonPrefs.getString("strInfoId", ""),
				commonPrefs.getString("strParentUrl", ""),
				commonPrefs.getString("strChildUrl", ""),
				commonPrefs.getString("city_code", "GZ"));
	}

	// 处理详情请求的返回结果：超时或无数据时显示重试布局，否则解析为模型
	static void handleDetailResult(WuPinAndJiaoYouDetailActivity activity, String result)
	{
		// The literal "timeout" hides both loading indicators and shows the retry layout, so the
		// user can tap retry_tv to request again.
		if ("timeout".equals(result))
		{
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.GONE);
			activity.topLoading.setVisibility(View.GONE);
		}
		else
		{
			// Null and the literal "[{}]" count as no data and fall through to the retry layout
			// below.
			if (result != null && !"[{}]".equals(result))
			{
				try
				{
					// Retry is hidden before parsing. If Gson throws, the catch falls through and
					// the lines below show it again. On success this method returns without
					// touching the loading views.
					activity.retryLayout.setVisibility(View.GONE);
					activity.model = new Gson().fromJson(result, WuPinAndJiaoYouModel.class);
					System.out.println(activity.model.getTitle());
					return;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			// Reached on null, on "[{}]" or on a parse failure; unlike the timeout path,
			// loadingBar keeps its visibility here.
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.topLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs a non-null model. A missing Info_Content leaves the detail text empty.
	 */
	final void fillDetail()
	{
		titleView.setText("详情");
		houseTitle.setText(model.getTitle());
		// Time and Is_shop are joined with a full-width space; string concatenation turns a null
		// getter result into the text "null".
		infoTime.setText("发布时间：" + model.getInfo_Time() + "　" + model.getIs_shop());
		hitCount.setText("浏览次数：" + model.getHit_count());

		// descriptionHtml collects the optional labelled lines. Each one starts with <br>, so the
		// rendered text begins with a line break whenever any field is present.
		StringBuffer descriptionHtml = new StringBuffer();

		String household = model.getHousehold();
		String age = model.getAge();
		String height = model.getHeight();
		String education = model.getEducation();
		String shengxiao = model.getShengxiao();
		String constellation= model.getConstellation();
		String vocational=model.getVocational();
		String hobby=model.getHobby();
		String marry=model.getMarry();
		String hobbies=model.getHobbies();
		String sex=model.getSex();
		String place=model.getPlace();
		String begintime=model.getBegintime();
		String endtime=model.getEndtime();

		// Each field below is appended only when non-null and non-empty, in this fixed order:
		// place, start time, end time, interests, sex, household, age, height, education, zodiac,
		// constellation, occupation, hobby, marriage history. Example: with only sex "男" and age
		// "25" set, the buffer becomes "<br><b>性别：</b>男<br><b>年龄：</b>25".
		if (place != null && !"".equals(place))
		{
			descriptionHtml.append("<br><b>地点：</b>");
			descriptionHtml.append(place);
		}
		if (begintime != null && !"".equals(begintime))
		{
			descriptionHtml.append("<br><b>开始时间：</b>");
			descriptionHtml.append(begintime);
		}
		if (endtime != null && !"".equals(endtime))
		{
			descriptionHtml.append("<br><b>结束时间：</b>");
			descriptionHtml.append(endtime);
		}
		if (hobbies != null && !"".equals(hobbies))
		{
			descriptionHtml.append("<br><b>兴趣爱好：</b>");
			descriptionHtml.append(hobbies);
		}
		if (sex != null && !"".equals(sex))
		{
			descriptionHtml.append("<br><b>性别：</b>");
			descriptionHtml.append(sex);
		}
		if (household != null && !"".equals(household))
		{
			descriptionHtml.append("<br><b>户籍：</b>");
			descriptionHtml.append(household);
		}
		if (age != null && !"".equals(age))
		{
			descriptionHtml.append("<br><b>年龄：</b>");
			descriptionHtml.append(age);
		}
		if (height != null && !"".equals(height))
		{
			descriptionHtml.append("<br><b>身高：</b>");
			descriptionHtml.append(height);
		}
		if (education != null && !"".equals(education))
		{
			descriptionHtml.append("<br><b>学历：</b>");
			descriptionHtml.append(education);
		}
		
		if (shengxiao != null && !"".equals(shengxiao))
		{
			descriptionHtml.append("<br><b>生肖：</b>");
			descriptionHtml.append(shengxiao);
		}
		if (constellation != null && !"".equals(constellation))
		{
			descriptionHtml.append("<br><b>星座：</b>");
			descriptionHtml.append(constellation);
		}
		if (vocational != null && !"".equals(vocational))
		{
			descriptionHtml.append("<br><b>职业：</b>");
			descriptionHtml.append(vocational);
		}
		if (hobby != null && !"".equals(hobby))
		{
			descriptionHtml.append("<br><b>爱好：</b>");
			descriptionHtml.append(hobby);
		}
		if (marry != null && !"".equals(marry))
		{
			descriptionHtml.append("<br><b>有无婚史：</b>");
			descriptionHtml.append(marry);
		}
		// HtmlBuilder receives descriptionHtml itself. The price, quality, type and card-kind
		// lines come from its append methods, and price is the only highlighted one.
		HtmlBuilder descriptionBuilder = new HtmlBuilder(descriptionHtml);
		// The &nbsp; entities and the full-width space indent these labels in the rendered HTML.
		descriptionBuilder.appendHighlightedField("&nbsp;&nbsp;&nbsp;&nbsp;　价格", model.getPrice());
		descriptionBuilder.appendField("&nbsp;&nbsp;&nbsp;&nbsp;　成色", model.getQuality());
		descriptionBuilder.appendField("&nbsp;&nbsp;&nbsp;&nbsp;　类型", model.getHs_type());
		descriptionBuilder.appendField("卡号类型", model.getCard_kind());

		// CR-LF pairs in the content become <br> so that Html.fromHtml keeps the line breaks; a
		// lone newline would be collapsed like any other HTML whitespace.
		StringBuffer detailHtml = new StringBuffer();
		detailHtml.append("<b>详细介绍：</b>").append(
				(model.getInfo_Content() == null ? "" : model.getInfo_Content().replace("\r\n", "<br>")));
		// Address and area are appended after the builder calls, so they come last in the
		// description. The area line is prefixed with the stored district name "strDisName".
		if(!(model.getAddress() == null || "".equals(model.getAddress())))
		{
			descriptionHtml.append("<br>&nbsp;&nbsp;&nbsp;&nbsp;<b>　地址：</b>");
			descriptionHtml.append(model.getAddress());
		}
		if(!(model.getArea_Name() == null || "".equals(model.getArea_Name())))
		{
			descriptionHtml.append("<br>&nbsp;&nbsp;&nbsp;&nbsp;<b>　地点：</b>");
			descriptionHtml.append(commonPrefs.getString("strDisName", "") + " " + model.getArea_Name());
		}

		// Both buffers must be complete before these calls, because text appended later would not
		// reach the views.
		descriptionView.setText(Html.fromHtml(descriptionHtml.toString()));
		detailView.setText(Html.fromHtml(detailHtml.toString()));

		// Nickname and mobile are always written, without the empty check used for the other
		// fields.
		StringBuffer authorHtml = new StringBuffer();
		authorHtml.append("&nbsp;&nbsp;<b>联系人：</b>");
		authorHtml.append(model.getAuthor_Nickname());
		authorHtml.append("<br><b>联系手机：</b>");
		authorHtml.append(model.getAuthor_mobile());
		HtmlBuilder authorBuilder = new HtmlBuilder(authorHtml);
		authorBuilder.appendField("固话或QQ", model.getAuthor_contact());
		authorBuilder.appendField("邮箱地址", model.getAuthor_email());
		// The closing hint names the city from the "city" prefs and the category "strCatName" from
		// the list data.
		authorHtml.append("<br>联系时请说明来自去114"
				+ cityPrefs.getString("cityname", "")
				+ commonPrefs.getString("strCatName", "") + "频道， 将会获得更多的信任。");

		aboutAuthor.setText(Html.fromHtml(authorHtml.toString()));

		// onClick reads linkmanPhone for the dial and SMS intents, so it holds the raw mobile
		// number.
		linkmanPhone.setText(model.getAuthor_mobile());
		linkmanName.setText(model.getAuthor_Nickname());
		
		// Collects up to four picture URLs. Null or empty ones are skipped, and the rest keep
		// their order.
		ArrayList<String> shotcuts = new ArrayList<String>();
		String img1 = model.getVideo_url1();
		String img2 = model.getVideo_url2();
		String img3 = model.getVideo_url3();
		String img4 = model.getVideo_url4();
		if(!(img1 == null || "".equals(img1)))shotcuts.add(img1);
		if(!(img2 == null || "".equals(img2)))shotcuts.add(img2);
		if(!(img3 == null || "".equals(img3)))shotcuts.add(model.getVideo_url3());
		if(!(img4 == null || "".equals(img4)))shotcuts.add(img4);
		// With no pictures the gallery is hidden, but it still gets an empty adapter below.
		if(shotcuts.isEmpty())
		{
			gallery.setVisibility(View.GONE);
		}
		
		WaterfallAdapter adapter = new WaterfallAdapter(shotcuts, this.getApplicationContext());
		gallery.setAdapter(adapter);
		// The initial selection is count/2 by integer division, except that a result of 2 becomes
		// 1. So a count of 0 or 1 gives 0, 3 gives 1, 4 or 5 give 1 instead of 2, and 6 gives 3.
		int init = gallery.getCount() / 2 == 2 ? 1 : gallery.getCount() / 2;
		gallery.setSelection(init);
	}
}
