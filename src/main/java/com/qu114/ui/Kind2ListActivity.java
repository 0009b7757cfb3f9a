/*
 * Lists the child categories of one parent category. onCreate reads "kindname" and "parentID" from
 * the launching Intent, shows the name as the title, gives the activity to listeners for publish,
 * back, retry and item taps, then starts a ParentListTask with KindLoadHandler, passing a string
 * produced by CharShifter and the parent id as text. collectChildNames turns a ChildKind list into
 * a list of their names.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.model.ChildKind;
import com.qu114.request.ParentListTask;

import java.util.ArrayList;

/**
 * Fields without a modifier are package-private, so the listener and handler classes in
 * com.qu114.ui can reach them through the activity.
 */
public class Kind2ListActivity extends Activity {
	ListView listView;
	private TextView titleText;
	private ImageButton backButton;
	private Button publishButton;
	int parentId;
	ArrayList<ChildKind> childKinds;
	ArrayList<String> nameList;
	SharedPreferences prefs;
	private ArrayList<String> childNames;
	SharedPreferences.Editor editor;
	//重新加载按钮
	TextView retryText;
	//加载进度条
	ProgressBar loadingBar;
	//加载视图
	LinearLayout topLoading;

	/**
	 * 收集子分类的名称
	 * 
	 * @param kinds
	 *            子分类列表
	 * @return 子分类的名称，列表为空时返回null
	 */
	public final ArrayList<String> collectChildNames(ArrayList<ChildKind> kinds) {

		// Null input returns null; an empty list returns a new empty list, not null.
		if (kinds != null) {
			// Each call replaces the childNames field, so the returned list is the same object the
			// field now holds.
			childNames = new ArrayList<String>();
			for (int i = 0; i < kinds.size(); i++)
				childNames.add(kinds.get(i).getChild_name());
			return childNames;
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_kind2list);
		listView = (ListView) findViewById(R.id.kind2listview);
		titleText = (TextView) findViewById(R.id.normol_title);
		backButton = (ImageButton) findViewById(R.id.backbn);
		publishButton = (Button) findViewById(R.id.publish_bn);
		prefs = this.getSharedPreferences("CommonListData", MODE_PRIVATE);
		retryText=(TextView)findViewById(R.id.retry);
		loadingBar=(ProgressBar)findViewById(R.id.loadingbar_kind2list);
		topLoading=(LinearLayout)findViewById(R.id.toploading);

		 // getExtras() must not be null here; Bundle.getInt yields 0 when "parentID" is absent.
		 Bundle bundle=getIntent().getExtras();
		 String kindname=bundle.getString("kindname");
		 parentId=bundle.getInt("parentID");
		 titleText.setText(kindname);
		 // Each listener gets the activity itself, so it sees later changes to its fields.
		 publishButton.setOnClickListener(new KindPublishClickListener(this));
		 backButton.setOnClickListener(new KindFinishClickListener(this));
		 retryText.setOnClickListener(new KindRefreshClickListener(this));
		 listView.setOnItemClickListener(new KindItemClickListener(this));

		// 创建相应的任务并发送请求
		ParentListTask parentTaskThread = new ParentListTask(new KindLoadHandler(this));
		// 绑定参数
		parentTaskThread.execute(CharShifter
				.shiftChars("cuuk;0*jxn/rp22//djn0nfsqjd`/bnny*HfoDidme>buGjto"),
				parentId + "");

	}

}
