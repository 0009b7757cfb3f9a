/*
 * A ListView with a pull-down refresh header and a pull-up load-more footer. onTouchEvent
 * stretches the header's visible height or the footer's bottom margin as the finger moves. On
 * release, it calls the ListLoadCallback's onRefresh or onLoadMore if the pull passed its
 * threshold. A Scroller then animates the stretched part back through computeScroll, with
 * scrollMode choosing the header (0) or the footer (1). The list registers itself as its own
 * scroll listener and forwards events to the caller's listener, and the caller must call
 * stopRefresh or stopLoadMore to clear the busy flags.
 */
package com.qu114.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.qu114.R;

/**
 * XListView
 * 提供下拉刷新与上推加载更多功能的ListView
 */
public class XListView extends ListView implements AbsListView.OnScrollListener
{
	/**
	 * -1 marks that there is no reference point yet; it is set back to -1 whenever a gesture ends.
	 */
	private float lastY = -1; // 保存手指点下屏幕时的Y坐标
	/**
	 * Item count from the last onScroll, including the header and footer rows; it is used to tell
	 * when the last row is visible.
	 */
	private int totalItemCount;
	/**
	 * 0 while the Scroller animates the header height, 1 while it animates the footer margin.
	 */
	private int scrollMode;
	/**
	 * Header height in pixels beyond which a release starts refreshing; it starts at 0 and nothing
	 * in this class assigns it.
	 */
	int refreshHeight;
	/**
	 * True from startLoadMore until stopLoadMore; while it is set, pulling does not change the
	 * footer state.
	 */
	private boolean loadingMore;
	private boolean pullRefreshEnabled = true;
	/**
	 * True from a qualifying release until stopRefresh; while it is set, resetHeader settles the
	 * header at refreshHeight instead of 0.
	 */
	private boolean refreshing = false;
	private boolean footerAdded = false;
	
	private boolean loadMoreEnabled;

	private XListViewHeader header;
	RelativeLayout headerContent;
	private TextView headerTime;
	private XListViewFooter footer;

	/**
	 * Receives onRefresh and onLoadMore; while it is null, a pull only changes the header or
	 * footer.
	 */
	private ListLoadCallback listener;
	/**
	 * The caller's scroll listener. It is fed by onScroll and onScrollStateChanged, because the
	 * platform listener slot holds this list.
	 */
	private AbsListView.OnScrollListener scrollListener;
	private Scroller scroller; // used for scroll back

	public XListView(Context context)
	{
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		scroller = new Scroller(context, new DecelerateInterpolator());
		// XListView need the scroll event, and it will dispatch the event to user's listener (as a proxy).
		super.setOnScrollListener(this);

		// init header view
		header = new XListViewHeader(context);
		headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		addHeaderView(header);

		// init footer view
		footer = new XListViewFooter(context);

		// init header height
		header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	private void dispatchOnScroll()
	{
		if(scrollListener instanceof ScrollListener)
		{
		}
	}

	/**
	 * Animates the header to 0, or to refreshHeight while refreshing. Example: refreshing with
	 * height 150 and refreshHeight 100 starts a 400 ms scroll from 150 by -50; when not
	 * refreshing, it scrolls by -150 to 0. A refreshing header at or below refreshHeight is left
	 * where it is.
	 */
	private void resetHeader()
	{
		int height = header.getVisibleHeight();
		if (height == 0) // not visible.
			return;
		if (refreshing && height <= refreshHeight)
			return;

		int finalHeight = 0; // default: scroll back to dismiss header.
		if (refreshing && height > refreshHeight)
		{
			finalHeight = refreshHeight;
		}

		scrollMode = 0;
		scroller.startScroll(0, height, 0, finalHeight - height, 400);
		// trigger computeScroll
		invalidate();
	}

	/**
	 * Marks loading, puts the footer in its progress state and asks the listener for more rows.
	 */
	final void startLoadMore()
	{
		loadingMore = true;

		footer.setState(XListViewFooter.STATE_LOADING);
		if (listener != null)
			listener.onLoadMore();
	}

	// 禁用上拉加载
	public final void disablePullLoad()
	{
		// The flag is cleared first, so the hide branch runs: the footer height goes to 0 and its
		// click listener is removed.
		loadMoreEnabled = false;
		if(!loadMoreEnabled)
		{
			footer.hide();
			footer.setOnClickListener(null);
		}
		else
		{
			loadingMore = false;
			footer.show();
			footer.setState(XListViewFooter.STATE_NORMAL);
			footer.setOnClickListener(new LoadMoreClickListener(this));
		}
	}

	// 设置XListView接口监听器，通过实现该接口进行异步刷新按键与加载更多按键操作
	public final void setXListViewListener(ListLoadCallback l)
	{
		listener = l;
	}

	// 设置下拉刷新键上的文本
	public final void setHeaderTime(String text)
	{
		headerTime.setText(text);
	}
	// 设置是否可以上拉加载更多
	public final void setPullLoadEnable(boolean enable)
	{
		// Disabling keeps the footer visible with the no-more-data text. Enabling clears any
		// pending loading flag, shows the normal hint and installs a FooterClickListener.
		loadMoreEnabled = enable;
		if(!loadMoreEnabled)
		{
			footer.setNoMoreData();
			footer.setOnClickListener(null);
		}
		else
		{
			loadingMore = false;
			footer.show();
			footer.setState(XListViewFooter.STATE_NORMAL);
			footer.setOnClickListener(new FooterClickListener(this));
		}
	}
	// 停止刷新
	public final void stopRefresh()
	{
		// refreshing is cleared before resetHeader, which makes the header animate to 0 instead of
		// stopping at refreshHeight.
		if (refreshing)
		{
			refreshing = false;
			resetHeader();
		}
	}
	// 停止加载
	public final void stopLoadMore()
	{
		if (loadingMore)
		{
			loadingMore = false;
			footer.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	@Override
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			// currY is a header height in mode 0 and a footer bottom margin in mode 1.
			// postInvalidate requests the next frame until the Scroller finishes.
			if (scrollMode == 0)
				header.setVisibleHeight(scroller.getCurrY());
			else
				footer.setBottomMargin(scroller.getCurrY());
			postInvalidate();
			dispatchOnScroll();
		}
		super.computeScroll();
	}

	// 记录条目总数并转发给外部的滚动监听器
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// Stored before forwarding so onTouchEvent can compare it with getLastVisiblePosition.
		this.totalItemCount = totalItemCount;
		if(scrollListener != null)
		{
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if(scrollListener != null)
		{
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// A move can arrive without a preceding down event, so the first event seen sets the
		// reference point.
		if (lastY == -1)
		{
			lastY = ev.getRawY();
		}
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// deltaY is positive when the finger has moved down since the last event.
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// Header branch: the first row is visible and either the header is already open or
				// the finger moves down.
				if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0))
				{
					// the first item is showing, header has shown or pull down.
					float newHeight = deltaY / 1.8F;
					// The pull is damped by 1.8, so a 90 px finger move grows the header by 50 px;
					// setVisibleHeight clamps a negative result to 0.
					header.setVisibleHeight((int) newHeight + header.getVisibleHeight());
					if (pullRefreshEnabled && !refreshing)
					{
						// The header flips between ready and normal around refreshHeight only when
						// refresh is enabled and not already running.
						if (header.getVisibleHeight() > refreshHeight)
						{
							header.setState(XListViewHeader.STATE_READY);
						} else
						{
							header.setState(XListViewHeader.STATE_NORMAL);
						}
					}
					setSelection(0); // scroll to top each time
					dispatchOnScroll();
				} else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0))
				{
					// last item, already pulled up or want to pull up.
					float newHeight = -deltaY / 1.8F;
					// Upward moves give positive growth, so moving up 90 px adds 50 px of bottom
					// margin. setBottomMargin ignores a result below 0.
					int temp = (int) newHeight + footer.getBottomMargin();
					if (loadMoreEnabled && !loadingMore)
					{
						// 50 px of margin is the load-more threshold, and the release check uses
						// the same value.
						if (temp > 50)
						{
							// height enough to invoke load more.
							footer.setState(XListViewFooter.STATE_READY);
						} else
						{
							footer.setState(XListViewFooter.STATE_NORMAL);
						}
					}
					footer.setBottomMargin(temp);
				}
				break;
			// Any action other than down and move, including up and cancel, ends the gesture.
			default:
				lastY = -1; // reset
				if (getFirstVisiblePosition() == 0)
				{
					// invoke refresh
					if (pullRefreshEnabled && header.getVisibleHeight() > refreshHeight)
					{
						// The header must be past refreshHeight on release to refresh; resetHeader
						// then settles it at refreshHeight while refreshing, or at 0 otherwise.
						refreshing = true;
						header.setState(XListViewHeader.STATE_REFRESHING);
						if (listener != null)
							listener.onRefresh();
					}
					resetHeader();
				} else if (getLastVisiblePosition() == totalItemCount - 1)
				{
					// invoke load more.
					if (loadMoreEnabled && footer.getBottomMargin() > 50)
					{
						startLoadMore();
					}
					
					// The footer margin is animated back to 0 whether or not loading started.
					int bottomMargin = footer.getBottomMargin();
					if (bottomMargin > 0)
					{
						scrollMode = 1;
						scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
						invalidate();
					}
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	// 首次设置适配器时添加footer
	@Override
	public void setAdapter(ListAdapter adapter)
	{
		// The footer is added before super.setAdapter because older platform versions reject
		// addFooterView once an adapter is set. The flag stops a second setAdapter call from
		// adding it twice.
		if (!footerAdded)
		{
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}
	
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l)
	{
		// The listener is only stored: the platform slot keeps this list as its listener, so
		// onScroll can record totalItemCount before forwarding.
		scrollListener = l;
	}
}
