/*
 * Shows the welcome layout and hands the begin button to EnterCityListClickListener, which
 * receives this activity.
 */
package com.qu114.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import com.qu114.R;

/**
 * 欢迎界面
 * 
 */
public class WelcomeActivity extends Activity {

	private ImageButton beginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_welcome);
		beginButton = (ImageButton) findViewById(R.id.begin_bn);
		beginButton.setOnClickListener(new EnterCityListClickListener(this));

	}

}
