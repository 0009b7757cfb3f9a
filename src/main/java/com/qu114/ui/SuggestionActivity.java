/*
 * Collects a feedback message with a type, nickname, email, mobile and optional contact number,
 * and sends it with FeedbackTask. onCreate finds the views, fills the type spinner from typeNames
 * and registers this activity as click listener for the back and submit buttons. On submit,
 * onClick reads all five fields and checks each against its own pattern. It shows a tip popup
 * under each failing field and starts the task only when all five checks pass. The validity flags
 * are fields recomputed on each press.
 */
package com.qu114.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.request.FeedbackTask;

/**
 * 提交意见界面
 *
 */
public class SuggestionActivity extends Activity implements View.OnClickListener {
	private ImageButton backButton;
	private Button submitButton;
	ProgressBar loadingBar;
	private Spinner typeSpinner;
	private TextView titleView;
	private TextView tipView;

	private PopupWindow contentTipPopup;
	private PopupWindow nicknameTipPopup;
	private PopupWindow mobileTipPopup;
	private PopupWindow emailTipPopup;
	private PopupWindow contactTipPopup;

	// 反馈类型
	private ArrayAdapter<String> typeAdapter;

	EditText contentEdit;
	EditText nicknameEdit;
	EditText mobileEdit;
	EditText emailEdit;
	EditText contactEdit;

	String typeId;

	private String contentText;
	private String nicknameText;
	private String mobileText;
	private String emailText;
	private String contactText;

	/**
	 * Each submit sets all five flags, so a result from an earlier press never carries over.
	 */
	private boolean contentValid = false;
	private boolean nicknameValid = false;
	private boolean emailValid = false;
	private boolean contactValid = false;
	private boolean mobileValid = false;

	private Drawable greyDrawable;
	private Drawable errorDrawable;

	/**
	 * Seven entries shown by the spinner; onCreate starts typeId at "7".
	 */
	private String[] typeNames = { "信息发布与删除", "账户余额、置顶与刷新", "用户注册、登陆与验证",
			"电话被冒用", "生意通", "意见与建议", "其他" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_suggestion);

		typeId = "7";
		backButton = (ImageButton) findViewById(R.id.backbn);
		submitButton = (Button) findViewById(R.id.submit_bn);

		contactEdit = (EditText) findViewById(R.id.contact_sg);
		contentEdit = (EditText) findViewById(R.id.content_sg);
		mobileEdit = (EditText) findViewById(R.id.mobile_sg);
		nicknameEdit = (EditText) findViewById(R.id.nickname_sg);
		emailEdit = (EditText) findViewById(R.id.email_sg);

		titleView = (TextView) findViewById(R.id.normol_title);
		typeSpinner = (Spinner) findViewById(R.id.feedback_type);

		loadingBar = (ProgressBar) findViewById(R.id.loadingbar_sg);
		greyDrawable = this.getApplicationContext().getResources()
				.getDrawable(R.drawable.greyshape);
		errorDrawable = this.getApplicationContext().getResources()
				.getDrawable(R.drawable.errorshape);

		// 更换反馈类型
		typeSpinner
				.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

		titleView.setText("意见反馈");
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		typeAdapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.item_suggestion_spinner, typeNames);

		typeSpinner.setAdapter(typeAdapter);

	}

	/**
	 * 创建提示
	 */
	private PopupWindow createTipPopup(String message) {
		// Builds a fresh popup on every call and repoints tipView at its text, so each failing
		// field gets its own popup object.
		LayoutInflater inflater = LayoutInflater.from(this);
		View tipLayout = inflater.inflate(R.layout.item_tips_sg, null);

		tipView = (TextView) tipLayout.findViewById(R.id.tips_sg);
		tipView.setText(message);
		PopupWindow tipPopup = new PopupWindow(tipLayout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tipPopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.little_right_filter_bg));
		// With the background set above, outside touches dismiss the tip.
		tipPopup.setOutsideTouchable(true);
		tipPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		tipPopup.update();
		tipPopup.setTouchable(true);
		tipPopup.setFocusable(true);

		return tipPopup;

	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backbn:
			finish();
			break;
		case R.id.submit_bn:
			contentText = contentEdit.getText().toString();
			nicknameText = nicknameEdit.getText().toString();
			emailText = emailEdit.getText().toString();
			contactText = contactEdit.getText().toString();
			mobileText = mobileEdit.getText().toString();
			contentText = contentEdit.getText().toString();
			// Any occurrence counts, e.g. "javascript" or "description" both reject the content
			// and turn its box red via errorDrawable.
			if (contentText.contains("script")) {
				contentValid = false;
				contentTipPopup = createTipPopup("您输入内容含敏感信息");
				contentEdit.setBackgroundDrawable(errorDrawable);
				if (!contentTipPopup.isShowing()) {
					contentTipPopup.setAnimationStyle(R.style.AnimTop2);
					contentTipPopup.showAsDropDown(contentEdit, 280, 5);
				}
			} else {
				// Requires 10 to 200 characters; "." does not match line breaks, so text spread
				// over two lines fails even within that length.
				if (!contentText.matches("^.{10,200}$")
						|| "".equals(contentText)) {
					contentValid = false;
					contentTipPopup = createTipPopup("请检查您输入的内容");
					if (!contentTipPopup.isShowing()) {
						contentTipPopup.setAnimationStyle(R.style.AnimTop2);
						contentTipPopup.showAsDropDown(contentEdit, 280, -10);
					}
				} else {
					contentValid = true;
				}
			}
			// Nickname must be 1 to 20 characters: the regex alone would allow empty, and the
			// equals check rules that out.
			if ("".equals(nicknameText) || !nicknameText.matches("^.{0,20}$")) {
				nicknameValid = false;
				nicknameTipPopup = createTipPopup("请检查您的用户名");
				if (!nicknameTipPopup.isShowing()) {
					nicknameTipPopup.setAnimationStyle(R.style.AnimTop2);
					nicknameTipPopup.showAsDropDown(nicknameEdit, 200, -10);
				}
			} else {
				nicknameValid = true;
			}
			if (!emailText
					.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
				emailValid = false;
				emailTipPopup = createTipPopup("请检查您的邮箱地址");
				if (!emailTipPopup.isShowing()) {
					emailTipPopup.setAnimationStyle(R.style.AnimTop2);
					emailTipPopup.showAsDropDown(emailEdit, 200, -5);
				}
			} else {
				emailValid = true;
			}
			// Contact is optional: empty passes, otherwise it needs 5 to 15 digits, so "1234"
			// fails.
			if (!contactText.matches("^\\d{5,15}$")
					&& !"".equals(contactText)) {
				contactValid = false;
				contactTipPopup = createTipPopup("请检查您的联系电话");
				if (!contactTipPopup.isShowing()) {
					contactTipPopup.setAnimationStyle(R.style.AnimTop2);
					contactTipPopup.showAsDropDown(contactEdit, 200, -5);
				}
			} else {
				contactValid = true;
			}
			// Needs 11 digits in all: a three-digit prefix from the listed 13x, 14x, 15x and 18x
			// sets followed by 8 more.
			if (!mobileText
					.matches("^(13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9])\\d{8}$")) {
				mobileValid = false;
				mobileTipPopup = createTipPopup("请检查您的联系手机");
				if (!mobileTipPopup.isShowing()) {
					mobileTipPopup.setAnimationStyle(R.style.AnimTop2);
					mobileTipPopup.showAsDropDown(mobileEdit, 200, -5);
				}
			} else {
				mobileValid = true;
			}
			// The task starts only when all five pass; otherwise the progress bar is hidden.
			if (contentValid && nicknameValid && emailValid && contactValid
					&& mobileValid) {
				FeedbackTask feedbackTask = new FeedbackTask(new SubmitCallback(this));
				// Positional order is nickname, content, type, email, mobile, contact; the client
				// suffix is added after validation, so the 200-character limit covers only the
				// user's text.
				feedbackTask.execute(new String[] { nicknameText,
						contentText + "(来自android客户端)", typeId, emailText,
						mobileText, contactText });
			} else {
				loadingBar.setVisibility(View.GONE);
			}
			break;
		}

	}
}
