/*
 * The pull-to-refresh header of XListView: a container whose height, starting at 0, is how far the
 * header is pulled open. Bottom gravity keeps the arrow and hint at the lower edge as the height
 * grows. setState moves between normal, ready and refreshing. It rotates the arrow up on entering
 * ready and back down on leaving it for normal, and replaces the arrow with a progress bar while
 * refreshing.
 */
package com.qu114.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qu114.R;

/**
 * XListViewHeader.java
 * 下拉刷新控制(含状态显示)
 * 自动处理UI展示的类
 */
public class XListViewHeader extends LinearLayout
{
	private LinearLayout container;
	private ImageView arrow;
	private TextView hintView;
	private ProgressBar progressBar;

	private Animation rotateUp;
	private Animation rotateDown;

	/**
	 * Both arrow rotations last 180 ms.
	 */
	private final int duration = 180;
	// 当前刷新的状态
	private int state = 0;

	public XListViewHeader(Context context)
	{
		super(context);
		init(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		// 初始状态下高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// The rotations pivot on the arrow's centre, and fillAfter keeps the arrow at its end
		// angle after each animation.
		rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
		        0.5F);
		rotateUp.setDuration(duration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,Animation.RELATIVE_TO_SELF,
		        0.5F);
		rotateDown.setDuration(duration);
		rotateDown.setFillAfter(true);
	}

	public final int getVisibleHeight()
	{
		// Returns the height from the last layout pass, so right after setVisibleHeight it can
		// still report the previous value until the view is laid out again.
		return container.getHeight();
	}

	public final void setState(int state)
	{
		// Repeated calls with the current state do nothing, which keeps the arrow animation from
		// restarting on every move event.
		if (state == this.state)
			return;

		if (state == STATE_REFRESHING)
		{ // 显示进度条
			arrow.clearAnimation();
			arrow.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else
		{ // 显示箭头
			arrow.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state)
		{
			case STATE_NORMAL:
				// Leaving ready rotates the arrow back down; leaving refreshing clears any
				// rotation so the arrow shows at rest.
				if (this.state == STATE_READY)
				{
					arrow.startAnimation(rotateDown);
				}
				if (this.state == STATE_REFRESHING)
				{
					arrow.clearAnimation();
				}
				hintView.setText(R.string.xlistview_header_hint_normal);
				break;
			case STATE_READY:
				if (this.state != STATE_READY)
				{
					arrow.clearAnimation();
					arrow.startAnimation(rotateUp);
					hintView.setText(R.string.xlistview_header_hint_ready);
				}
				break;
			case STATE_REFRESHING:
				hintView.setText(R.string.xlistview_header_hint_loading);
				break;
			default:
		}

		// 记录当前的刷新状态后在下个循环中比较
		this.state = state;
	}

	public final void setVisibleHeight(int height)
	{
		int realHeight = height;
		// Negative heights become 0; they occur when the finger pushes a pull back past closed.
		if (realHeight < 0)
			realHeight = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = realHeight;
		container.setLayoutParams(lp);
	}

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;

}
