/*
 * Shows the detail screen for one vehicle listing. onCreate binds the views and reads the listing
 * id, two URL parts and a city code from the "CommonListData" preferences, then starts a
 * DetailTask with a load callback. The retry label starts the same task with a different callback.
 * handleDetailResponse turns a response into the shared sameModel and qicheModel fields, or shows
 * the retry bar when there is nothing to parse. showDetail reads both models and the two
 * preference files to fill the text views, the contact number used by the dial and SMS buttons,
 * and the image gallery.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qu114.R;
import com.qu114.adapter.WaterfallAdapter;
import com.qu114.model.QiCheModel;
import com.qu114.model.SameModel;
import com.qu114.request.DetailTask;
import com.qu114.util.HtmlBuilder;

import java.util.ArrayList;

public class QicheDetailActivity extends Activity implements OnClickListener {
	private DetailGallery galleryView;
	private TextView titleText;
	private TextView houseTitle;
	private TextView infoTime;
	private TextView hitCount;
	private TextView descriptionText;
	private TextView detailText;
	private TextView aboutAuthorText;
	private TextView linkmanNameText;
	private TextView linkmanPhoneText;
	
	/**
	 * Holds the request arguments and the district and category names shown in the text; cityPrefs
	 * supplies only "cityname".
	 */
	private SharedPreferences commonPrefs;
	private SharedPreferences cityPrefs;
	
	private ImageButton smsButton;
	private ImageButton phoneButton;
	private ImageButton backButton;
	private ImageButton publishButton;
	private ImageButton searchButton;
	TextView retryText;	
	ProgressBar loadingBar;
	LinearLayout retryLayout;
    LinearLayout topLoadingLayout;
    LinearLayout detailLayout;
    LinearLayout footbar;
	/**
	 * Parsed from the same JSON as sameModel, so each model class picks up only the keys that
	 * match its own fields.
	 */
	QiCheModel qicheModel;
	SameModel sameModel;

	// Parses the detail response; shows the retry bar on timeout or when no data could be read.
	static void handleDetailResponse(QicheDetailActivity activity, String response) {
		// Matched as an exact string. This path also hides loadingBar; the no-data path below
		// hides only topLoadingLayout.
		if ("timeout".equals(response)) {
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.GONE);
			activity.topLoadingLayout.setVisibility(View.GONE);
		} else {
			// Both null and the literal "[{}]" skip parsing and go straight to the retry bar.
			if (response != null && !"[{}]".equals(response)) {
				try {
					// The retry bar is hidden before parsing; if Gson throws, control reaches the
					// lines after the catch and the bar is shown again.
					activity.retryLayout.setVisibility(View.GONE);
					Gson gson = new Gson();
					activity.sameModel = gson.fromJson(response, SameModel.class);
					activity.qicheModel = gson.fromJson(response, QiCheModel.class);
					// Returning here is what keeps the retry bar hidden. If the second parse
					// throws, sameModel keeps the value from the first parse.
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.topLoadingLayout.setVisibility(View.GONE);
		}
	}
	
    /**
     * Requires both models to be set. A missing getInfo_Content() leaves the detail text empty.
     */
    final void showDetail(){
    	titleText.setText("详情");
    	houseTitle.setText(sameModel.getTitle());
    	// String concatenation turns a null getter result into the text "null", for example "null"
    	// in place of a missing shop flag.
    	infoTime.setText("发布时间："+sameModel.getInfo_Time()+"　"+sameModel.getIs_shop());
    	hitCount.setText("浏览次数："+sameModel.getHit_count());

    	StringBuffer descriptionHtml = new StringBuffer();
    	// Each call adds to descriptionHtml, which is rendered only after the last field is added.
    	HtmlBuilder descriptionBuilder = new HtmlBuilder(descriptionHtml);
    	descriptionBuilder.appendHighlightedField("价格", qicheModel.getPrice());
    	descriptionBuilder.appendField("类型", qicheModel.getHs_type());
    	descriptionBuilder.appendField("起始时间", qicheModel.getBegin_time());
    	descriptionBuilder.appendField("开始地点", qicheModel.getBegin_situs());
    	descriptionBuilder.appendField("结束地点", qicheModel.getEnd_situs());
    	descriptionBuilder.appendField("成色", qicheModel.getChengse());
    	descriptionBuilder.appendField("成色", qicheModel.getChense());
    	descriptionBuilder.appendField("品牌", qicheModel.getBrand());
    	descriptionBuilder.appendField("配置", qicheModel.getDispose());
    	descriptionBuilder.appendField("排量", qicheModel.getPailiang());
    	descriptionBuilder.appendField("颜色", qicheModel.getYanse());
    	descriptionBuilder.appendField("购买时间", qicheModel.getBuy_time());
    	descriptionBuilder.appendField("车牌属地", qicheModel.getNumber_plate_address());
    	descriptionBuilder.appendField("行驶里程", qicheModel.getRun());
    	descriptionBuilder.appendField("变速器形式", qicheModel.getBiansu());
    	descriptionBuilder.appendField("地址", sameModel.getAddress());
    	// The district name is joined to the area name with no separator, so "A" and "B" give
    	// "AB".
    	descriptionBuilder.appendField("地点", commonPrefs.getString("strDisName", "")+sameModel.getArea_Name());
		StringBuffer detailHtml = new StringBuffer();
		// Html.fromHtml treats raw line breaks as spaces, so CRLF pairs become <br>. A lone "\n"
		// is not replaced and collapses.
		detailHtml.append("<b>详细介绍：</b><br>"+(sameModel.getInfo_Content() == null ? "" : sameModel.getInfo_Content().replace("\r\n", "<br>")));
		descriptionText.setText(Html.fromHtml(descriptionHtml.toString()));
		detailText.setText(Html.fromHtml(detailHtml.toString()));
		
		StringBuffer authorHtml = new StringBuffer();
		authorHtml.append("<b>联系人：</b>");
		authorHtml.append(sameModel.getAuthor_Nickname());
		authorHtml.append("<br><b>联系手机：</b>");
		authorHtml.append(sameModel.getAuthor_mobile());
		// authorBuilder is built on authorHtml, so its fields fall between the mobile line and
		// the closing note. Keep this append order.
		HtmlBuilder authorBuilder = new HtmlBuilder(authorHtml);
		authorBuilder.appendField("固话或QQ", sameModel.getAuthor_contact());
		authorBuilder.appendField("邮箱地址", sameModel.getAuthor_email());
		authorHtml.append("<br>联系时请说明来自去114");
		// The note is built from the city name, then the category name, then the fixed suffix.
		authorHtml.append(cityPrefs.getString("cityname", "") + commonPrefs.getString("strCatName","")+"频道， 将会获得更多的信任。");
		aboutAuthorText.setText(Html.fromHtml(authorHtml.toString()));
		// onClick reads this view to build the tel: and smsto: URIs, so the call and SMS buttons
		// use the number set here.
		linkmanPhoneText.setText(sameModel.getAuthor_mobile());
		linkmanNameText.setText(sameModel.getAuthor_Nickname());
		ArrayList<String> imgList = new ArrayList<String>();
		String video_url1 = sameModel.getVideo_url1();
		String video_url2 = sameModel.getVideo_url2();
		String video_url3 = sameModel.getVideo_url3();
		String video_url4 = sameModel.getVideo_url4();
		// Only non-null, non-empty URLs are kept, in slot order, so imgList holds 0 to 4 entries.
		// For example, slots 1 and 3 set give a two-item list.
		if (video_url1 != null&&!"".equals(video_url1)){
			imgList.add(video_url1);
		}
		if (video_url2 != null&&!"".equals(video_url2)){
			imgList.add(video_url2);
		}
		if (video_url3 != null&&!"".equals(video_url3)){
			imgList.add(sameModel.getVideo_url3());
		}
		if (video_url4 != null&&!"".equals(video_url4)){
			imgList.add(video_url4);
		}
		// An empty list hides the gallery, but the adapter below is still attached.
		if (imgList.isEmpty()) {
			galleryView.setVisibility(View.GONE);
		}
		WaterfallAdapter imageAdapter = new WaterfallAdapter(imgList, getApplicationContext());
		galleryView.setAdapter(imageAdapter);
		// Integer division: a count of 3 gives 1, a count of 1 or 0 gives 0, and a count of 4
		// gives 2, which the next line maps to 1.
		int middle = galleryView.getCount()/2;
		int selectedPosition = middle ==2?1:middle;
		galleryView.setSelection(selectedPosition);
    }

	@Override
	public void onClick(View arg0) {
		// Dispatches on the view id; ids not listed here are ignored.
		switch (arg0.getId()){
		case R.id.phone_bn:
	    	// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
	    	Uri telUri = Uri.parse("tel:"+linkmanPhoneText.getText().toString());
	    	Intent dialIntent = new Intent(Intent.ACTION_DIAL,telUri);
			startActivity(dialIntent);
			break;
		case R.id.duanxin_bn:
			// The smsto: scheme with ACTION_SENDTO opens a message composer addressed to the shown
			// number.
			Uri smsToUri = Uri.parse("smsto:"+linkmanPhoneText.getText().toString());
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO,smsToUri);
			startActivity(smsIntent);
			break;
		case R.id.backbn:
			finish();
			break;
		case R.id.fabubn:
			Intent intent_publish = new Intent(this,Kind2PublishActivity.class);
			startActivity(intent_publish);
			break;
		case R.id.searchbn:
			Intent intent_search = new Intent(this,SearchActivity.class);
			startActivity(intent_search);
			break;
		case R.id.retry_tv:
			// The retry uses QicheDetailResultCallback rather than the load callback from
			// onCreate. Its arguments are read fresh from commonPrefs in the same order.
			DetailTask retry = new DetailTask(new QicheDetailResultCallback(this));
	    	retry.execute(new String[]{commonPrefs.getString("strInfoId",""),commonPrefs.getString("strParentUrl", ""),commonPrefs.getString("strChildUrl", ""),commonPrefs.getString("city_code", "GZ")});
			break;
		}
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_alldetail);
		galleryView = (DetailGallery) findViewById(R.id.detail_shotcut_gallery);
		// The listing id, URLs and category name come from "CommonListData".
		commonPrefs = getSharedPreferences("CommonListData", MODE_PRIVATE);
		cityPrefs = getSharedPreferences("city", MODE_PRIVATE);
		titleText = (TextView) findViewById(R.id.normol_title);
		houseTitle = (TextView) findViewById(R.id.house_title);
		infoTime = (TextView) findViewById(R.id.infotime);
		hitCount = (TextView) findViewById(R.id.hitcount);
		descriptionText = (TextView) findViewById(R.id.description);
		detailText = (TextView) findViewById(R.id.detail);
		aboutAuthorText = (TextView) findViewById(R.id.about_author);
		linkmanPhoneText = (TextView) findViewById(R.id.linkman_phone);
		linkmanNameText = (TextView) findViewById(R.id.linkman_name);
        detailLayout = (LinearLayout)findViewById(R.id.detail_layout);
        footbar = (LinearLayout)findViewById(R.id.footbar);
		smsButton = (ImageButton) findViewById(R.id.duanxin_bn);
		phoneButton = (ImageButton) findViewById(R.id.phone_bn);
		backButton = (ImageButton) findViewById(R.id.backbn);
		publishButton = (ImageButton) findViewById(R.id.fabubn);
		searchButton = (ImageButton) findViewById(R.id.searchbn);
		retryLayout = (LinearLayout)findViewById(R.id.retry_ll);
		retryText = (TextView) findViewById(R.id.retry_tv);
		loadingBar = (ProgressBar) findViewById(R.id.loadingbar);
		topLoadingLayout = (LinearLayout)findViewById(R.id.toploading);
		// Taps on gallery items are handled by QicheImageClickListener, not by onClick.
		galleryView.setOnItemClickListener(new QicheImageClickListener(this));
		smsButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		retryText.setOnClickListener(this);
		// This must come after the preference and view lookups, because the arguments read
		// commonPrefs and the response handling touches the retry and loading views. The arguments
		// are the info id, parent URL, child URL and city code (default "GZ").
		DetailTask detailTask = new DetailTask(new QicheDetailLoadCallback(this));
		detailTask.execute(new String[]{commonPrefs.getString("strInfoId",""),commonPrefs.getString("strParentUrl", ""),commonPrefs.getString("strChildUrl", ""),commonPrefs.getString("city_code", "GZ")});
	}

	

}
