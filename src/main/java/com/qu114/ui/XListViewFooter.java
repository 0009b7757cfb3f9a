/*
 * The load-more footer row of XListView. The bottom margin of its inner content view is the
 * pull-up distance, and its height switches between 0 (hidden) and wrap-content (shown). setState
 * swaps between the ready hint, a progress bar and the normal hint. XListView drives all of this
 * from its touch code.
 */
package com.qu114.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qu114.R;

public class XListViewFooter extends LinearLayout
{
	private View contentView;
	private View progressBar;
	private TextView hintView;
	private Context context;

	public XListViewFooter(Context context)
	{
		super(context);
		init(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		this.context = context;
		// Inflating with a null parent drops the XML root's layout params, so a line below sets
		// fill-width, wrap-height params.
		LinearLayout content = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		this.addView(content);
		content.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = content.findViewById(R.id.xlistview_footer_content);
		progressBar = content.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView) content.findViewById(R.id.xlistview_footer_hint_textview);
	}

	/**
	 * The cast to LinearLayout.LayoutParams holds only while the content view's parent in
	 * xlistview_footer is a LinearLayout.
	 */
	public final int getBottomMargin()
	{
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * Every state first hides both the hint and the progress bar. READY and LOADING are matched,
	 * and any other value shows the normal hint.
	 */
	public final void setState(int state)
	{
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		if (state == STATE_READY)
		{
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING)
		{
			progressBar.setVisibility(View.VISIBLE);
		} else
		{
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	/**
	 * Collapses the content to height 0 while the footer row itself stays in the list.
	 */
	public final void hide()
	{
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * Negative values are ignored and leave the last margin in place.
	 */
	public final void setBottomMargin(int height)
	{
		if (height < 0) return ;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * Unlike hide, this keeps the row visible and replaces the hint text; any later setState call
	 * that shows a hint overwrites it.
	 */
	public final void setNoMoreData()
	{
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		hintView.setText("没有更多信息了");
		contentView.setLayoutParams(lp);
	}
	
	public final void show()
	{
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;
}
