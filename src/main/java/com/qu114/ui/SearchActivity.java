/*
 * Runs the search screen: a category spinner, a text input and a list of past search words.
 * onCreate writes a fixed default category into the "CommonListData" preferences, loads saved
 * history into historyWords and attaches the listeners. History is stored as a single
 * comma-terminated string under the "history" key of the "history" preferences. loadHistory splits
 * that string, and saveHistory appends new words to it.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.model.HistoryModel;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity {
	private ImageButton backButton;
	private Spinner kindSpinner;
	private TextView titleText;
	AutoCompleteTextView searchInput;
	private Button searchButton;
	Button clearInputButton;
	ListView historyList;
	private Button clearHistoryButton;
	private ArrayAdapter<String> spinnerAdapter;
	private HistoryModel historyModel;
	List<String> wordList;
	ArrayList<String> historyWords;
	/**
	 * Holds the categoryIds values boxed as Integers, in the same order.
	 */
	ArrayList kindIds;
	SharedPreferences commonPrefs;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences historyPrefs;
	LinearLayout loadingLayout;
	boolean loadingFlag = false;
	/**
	 * categoryNames, categoryCodes and categoryIds are parallel arrays of 21 entries, indexed by
	 * spinner position. For example, index 1 gives "fangwu" and id 1, the same values onCreate
	 * stores as the defaults.
	 */
	String[] categoryNames = {"教育培训","房屋信息","车辆及服务","搬家/物流","金融/法律","注册/财税","旅游/休闲","招商加盟","设计/传媒","婚庆/摄影","维修/疏通","物品交易","招聘求职","兼职信息","餐饮/美容","宠物","健康资讯","票务/优惠劵","家政/保洁","交友征婚","包装印刷"};
	String[] categoryCodes = {"jiaoyu","fangwu","qiche","banjiawuliu","falvjinrong","gongsijianshe","lvyouxiuxian","jiameng","shejichuanmei","hunjiehunqing","weixiushutong","wupin","zhaopin","jianzhi","canyinyule","chongwu","yiliao","piaowu","jiazhengbaojie","jiaoyou","baozhuangyinshua"};
	int[] categoryIds = {9,1,13,40,47,46,43,61,48,41,39,2,4,5,44,11,42,14,38,3,45};
	TextWatcher textWatcher = new SearchTextWatcher(this);
	
	/**
	 * Returns a new list on every call; it does not update historyWords or its adapter.
	 */
	private ArrayList<String> loadHistory(){
		ArrayList<String> local_words = new ArrayList<String>();
		StringBuffer allhistory = new StringBuffer();
		historyPrefs = getSharedPreferences("history", MODE_PRIVATE);
		allhistory.append(historyPrefs.getString("history", ""));
		String history_all_string = allhistory.toString();
		// split drops trailing empty strings, so "a,b," gives [a, b]. An empty store gives one
		// empty-string entry.
		String[] split = history_all_string.split(",");
		for (String history: split){
			local_words.add(history);
		}
		return local_words;
	}
	
	/**
	 * Only the stored string is updated; historyWords and the list on screen keep their old
	 * contents. A word that contains a comma is stored as is and later splits into several
	 * entries.
	 */
	public final void saveHistory(String word){
		historyPrefs = getSharedPreferences("history", MODE_PRIVATE);
		StringBuffer all_history = new StringBuffer();
		all_history.append(historyPrefs.getString("history", ""));
		// An entry match, so with "apple," stored, "app" is still saved. An empty word is never
		// saved.
		if (!word.isEmpty() && !("," + all_history).contains("," + word + ",")){
			prefsEditor = historyPrefs.edit();
			all_history.append(word + ",");
			prefsEditor.putString("history", all_history.toString());
			// commit writes synchronously, so a loadHistory call that follows sees the new word.
			prefsEditor.commit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_search);
		historyModel = new HistoryModel();
		commonPrefs = getSharedPreferences("CommonListData", MODE_PRIVATE);
		prefsEditor = commonPrefs.edit();
		// Every time the screen opens, it resets the parent category to index 1 of the arrays: id
		// 1, code "fangwu" and that category's name.
		prefsEditor.putInt("parentID", 1);
		prefsEditor.putString("strParentUrl", "fangwu");
		prefsEditor.putString("strCatName", "房屋信息");
		prefsEditor.apply();
		historyPrefs = getSharedPreferences("history", MODE_PRIVATE);
		searchInput = (AutoCompleteTextView)findViewById(R.id.searchword);
		searchButton = (Button)findViewById(R.id.word_search);
		clearInputButton = (Button)findViewById(R.id.button_clear);
		titleText = (TextView)findViewById(R.id.normol_title);
		historyList = (ListView)findViewById(R.id.history_list);
		clearHistoryButton = (Button)findViewById(R.id.clear_bn);
		backButton = (ImageButton)findViewById(R.id.backbn);
		kindSpinner = (Spinner)findViewById(R.id.kind_sp);
        loadingLayout = (LinearLayout)findViewById(R.id.toploading);
		kindIds = new ArrayList();
		// Copies the ids in array order so kindIds lines up with spinner positions.
		for (int i=0;i<categoryIds.length;i++){
			kindIds.add(categoryIds[i]);
		}
		spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.item_suggestion_spinner,categoryNames);
		kindSpinner.setAdapter(spinnerAdapter);
		
		historyWords = loadHistory();
		// The adapter is backed by the historyWords list, so later changes to that list appear
		// after the adapter is notified.
		ArrayAdapter<String> historyAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.autotext_item,R.id.autotext_title,historyWords);
		historyList.setAdapter(historyAdapter);
		titleText.setText("搜索");
		
		clearHistoryButton.setOnClickListener(new SearchHistoryClearListener(this));
		
		historyList.setOnItemClickListener(new SearchSuggestItemClickListener(this));
		
		backButton.setOnClickListener(new SearchBackClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.setOnTouchListener(new SearchInputTouchListener(this));
		// textWatcher is built in its field initializer with this activity and is attached only
		// here.
		searchInput.addTextChangedListener(textWatcher);

		searchButton.setOnClickListener(new SearchButtonClickListener(this));

		clearInputButton.setOnClickListener(new SearchClearTextClickListener(this));
		// Spinner selections are handled by SearchSpinnerSelectionListener, which receives this
		// activity.
		kindSpinner.setOnItemSelectedListener(new SearchSpinnerSelectionListener(this));
	}


}
