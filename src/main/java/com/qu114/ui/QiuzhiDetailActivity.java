/*
 * Shows the detail screen for one listing whose data is held in a single QiuzhiModel. onCreate
 * binds the views and starts a DetailTask with a load callback. The task arguments are read from
 * the "CommonListData" preferences, and the retry label re-runs the task with a refresh callback.
 * handleDetailResponse parses the response into qiuzhiModel or shows the retry bar. showDetail
 * then fills the text views, the contact number used by the call and SMS buttons, and the image
 * gallery from that model and the stored "parentID".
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
import com.qu114.model.QiuzhiModel;
import com.qu114.request.DetailTask;
import com.qu114.util.HtmlBuilder;

import java.util.ArrayList;

public class QiuzhiDetailActivity extends Activity implements OnClickListener {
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
	 * Supplies the request arguments, "parentID", the district name and the category name;
	 * cityPrefs supplies only "cityname".
	 */
	private SharedPreferences commonPrefs;
	private SharedPreferences cityPrefs;
	
	private ImageButton smsButton;
	private ImageButton phoneButton;
	private ImageButton backButton;
	private ImageButton publishButton;
	private ImageButton searchButton;
	LinearLayout retryLayout;
	TextView retryText;	
	ProgressBar loadingBar;
    LinearLayout topLoadingLayout;
    LinearLayout detailLayout;
    LinearLayout footbar;
	/**
	 * The only model on this screen. It stays null until a parse succeeds, and showDetail reads it
	 * without a check.
	 */
	QiuzhiModel qiuzhiModel;

	// Parses the detail response; shows the retry bar on timeout or when no data could be read.
	static void handleDetailResponse(QiuzhiDetailActivity activity, String response) {
		// An exact "timeout" match hides both loading indicators. The no-data path below leaves
		// loadingBar as it is.
		if ("timeout".equals(response)) {
			activity.retryLayout.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.GONE);
			activity.topLoadingLayout.setVisibility(View.GONE);
		} else {
			// Both null and the literal "[{}]" bypass parsing and show the retry bar.
			if (response != null && !"[{}]".equals(response)) {
				try {
					// The bar is hidden before parsing; an exception drops through the catch to
					// the lines that show it again.
					activity.retryLayout.setVisibility(View.GONE);
					activity.qiuzhiModel = new Gson().fromJson(response, QiuzhiModel.class);
					// Prints the title to standard output. Gson returns null for empty input, so
					// an empty response throws here and is caught, and the retry bar is shown.
					System.out.println(activity.qiuzhiModel.getTitle());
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
     * Requires qiuzhiModel to be set. A missing getInfo_Content() leaves the detail text empty.
     */
    final void showDetail(){
    	// Defaults to 1 when the key is absent. Only the value 11 changes the output, by choosing
    	// which label goes on the highlighted price value.
    	int parentID = commonPrefs.getInt("parentID", 1);
    	titleText.setText("详情");
    	houseTitle.setText(qiuzhiModel.getTitle());
    	infoTime.setText("发布时间："+qiuzhiModel.getInfo_Time()+"　"+qiuzhiModel.getIs_shop());
    	hitCount.setText("浏览次数："+qiuzhiModel.getHit_count());

    	StringBuffer descriptionHtml = new StringBuffer();
    	HtmlBuilder descriptionBuilder = new HtmlBuilder(descriptionHtml);
    	descriptionBuilder.appendField("类型", qiuzhiModel.getHs_type());
    	descriptionBuilder.appendField("学历", qiuzhiModel.getEducation());
    	descriptionBuilder.appendField("性别", qiuzhiModel.getSex());
    	descriptionBuilder.appendField("公司", qiuzhiModel.getProfessional());
    	
    	// The value is getPrice() in both branches; only the label differs.
    	if (parentID==11) {
    		descriptionBuilder.appendHighlightedField("价格", qiuzhiModel.getPrice());
		}else{
			descriptionBuilder.appendHighlightedField("薪资", qiuzhiModel.getPrice());
		}
    	descriptionBuilder.appendField("工作年限", qiuzhiModel.getPeriod());
    	descriptionBuilder.appendField("招聘人数", qiuzhiModel.getNumber());
    	descriptionBuilder.appendField("地址", qiuzhiModel.getAddress());
    	// District and area names are joined with no separator, and a null area name shows as
    	// "null".
    	descriptionBuilder.appendField("地点", commonPrefs.getString("strDisName", "")+qiuzhiModel.getArea_Name());
		StringBuffer detailHtml = new StringBuffer();
		// There is no <br> after the heading, so the content continues on the same line. Only CRLF
		// pairs become line breaks, because Html.fromHtml collapses raw newlines.
		detailHtml.append("<b>详细介绍：</b>"+(qiuzhiModel.getInfo_Content() == null ? "" : qiuzhiModel.getInfo_Content().replace("\r\n", "<br>")));
		descriptionText.setText(Html.fromHtml(descriptionHtml.toString()));
		detailText.setText(Html.fromHtml(detailHtml.toString()));
		
		StringBuffer authorHtml = new StringBuffer();
		authorHtml.append("<b>联系人：</b>");
		authorHtml.append(qiuzhiModel.getAuthor_Nickname());
		authorHtml.append("<br><b>联系手机：</b>");
		authorHtml.append(qiuzhiModel.getAuthor_mobile());
		// authorBuilder shares authorHtml, so contact fields land after the mobile line and
		// before the closing note.
		HtmlBuilder authorBuilder = new HtmlBuilder(authorHtml);
		authorBuilder.appendField("固话或QQ", qiuzhiModel.getAuthor_contact());
		authorBuilder.appendField("邮箱地址", qiuzhiModel.getAuthor_email());
		authorHtml.append("<br>联系时请说明来自去114");
		authorHtml.append(cityPrefs.getString("cityname", "") + commonPrefs.getString("strCatName","")+"频道， 将会获得更多的信任。");
		aboutAuthorText.setText(Html.fromHtml(authorHtml.toString()));
		// onClick reads this view for the tel: and smsto: URIs, so the buttons act on the number
		// shown here.
		linkmanPhoneText.setText(qiuzhiModel.getAuthor_mobile());
		linkmanNameText.setText(qiuzhiModel.getAuthor_Nickname());
		ArrayList<String> imgList = new ArrayList<String>();
		String video_url1 = qiuzhiModel.getVideo_url1();
		String video_url2 = qiuzhiModel.getVideo_url2();
		String video_url3 = qiuzhiModel.getVideo_url3();
		String video_url4 = qiuzhiModel.getVideo_url4();
		// Only non-null, non-empty URLs are kept, in slot order, so the list has 0 to 4 entries.
		if (video_url1 != null&&!"".equals(video_url1)){
			imgList.add(video_url1);
		}
		if (video_url2 != null&&!"".equals(video_url2)){
			imgList.add(video_url2);
		}
		if (video_url3 != null&&!"".equals(video_url3)){
			imgList.add(qiuzhiModel.getVideo_url3());
		}
		if (video_url4 != null&&!"".equals(video_url4)){
			imgList.add(video_url4);
		}
		// When there are no images the gallery is hidden, but the adapter is still set on it
		// below.
		if (imgList.isEmpty()) {
			galleryView.setVisibility(View.GONE);
		}
		WaterfallAdapter imageAdapter = new WaterfallAdapter(imgList, getApplicationContext());
		galleryView.setAdapter(imageAdapter);
		// For example, 4 items give middle 2, which maps to position 1; 3 items give 1, and 0 or 1
		// item gives 0.
		int middle = galleryView.getCount()/2;
		int selectedPosition = middle ==2?1:middle;
		galleryView.setSelection(selectedPosition);
    }
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()){
		case R.id.phone_bn:
	    	// ACTION_DIAL only opens the dialer with the number prefilled; no call is placed.
	    	Uri telUri = Uri.parse("tel:"+linkmanPhoneText.getText().toString());
	    	Intent dialIntent = new Intent(Intent.ACTION_DIAL,telUri);
			startActivity(dialIntent);
			break;
		case R.id.duanxin_bn:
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
      	    // Uses QiuzhiDetailRefreshCallback instead of the load callback from onCreate. The
      	    // four arguments are re-read from commonPrefs in the same order.
      	    DetailTask detail = new DetailTask(new QiuzhiDetailRefreshCallback(this));
			detail.execute(new String[]{commonPrefs.getString("strInfoId",""),commonPrefs.getString("strParentUrl", ""),commonPrefs.getString("strChildUrl", ""),commonPrefs.getString("city_code", "GZ")});
      	    break;
		}
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_alldetail);
		galleryView = (DetailGallery) findViewById(R.id.detail_shotcut_gallery);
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
		// Taps on gallery items go to BigImageClickListener rather than to onClick.
		galleryView.setOnItemClickListener(new BigImageClickListener(this));
		smsButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		retryText.setOnClickListener(this);
		// Must run after the preference and view lookups above: the arguments read commonPrefs,
		// and the response handling uses the retry and loading views.
		DetailTask detailTask = new DetailTask(new QiuzhiDetailLoadCallback(this));
		detailTask.execute(new String[]{commonPrefs.getString("strInfoId",""),commonPrefs.getString("strParentUrl", ""),commonPrefs.getString("strChildUrl", ""),commonPrefs.getString("city_code", "GZ")});
	}

	

}
