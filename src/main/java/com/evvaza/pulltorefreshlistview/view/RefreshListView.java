package com.evvaza.pulltorefreshlistview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.Drarero.wanjia.R;

/**
 * 下拉刷新、滑到底部加载更多的ListView
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	private static final int PULL_DISTANCE = 100;

	private final View header;
	private final View footer;
	private final TextView headerState;
	private IXListViewRefres refres;
	private IXListViewLoadMore loadMore;
	private float downY = -1;
	private boolean refreshing;
	private boolean loading;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = LayoutInflater.from(context).inflate(R.layout.listview_header, null);
		footer = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		headerState = (TextView) header.findViewById(R.id.tv_listview_header_state);
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		header.setVisibility(View.GONE);
		footer.setVisibility(View.GONE);
		setOnScrollListener(this);
	}

	public void setOnRefres(IXListViewRefres refres) {
		this.refres = refres;
	}

	public void setLoadMore(IXListViewLoadMore loadMore) {
		this.loadMore = loadMore;
	}

	public void hideHeaderView() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void hideFooterView() {
		loading = false;
		footer.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && !refreshing && ev.getY() - downY > 0) {
				header.setVisibility(View.VISIBLE);
				headerState.setText(ev.getY() - downY > PULL_DISTANCE ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && !refreshing && ev.getY() - downY > PULL_DISTANCE && refres != null) {
				refreshing = true;
				headerState.setText("正在刷新...");
				refres.onRefresh();
			} else if (!refreshing) {
				header.setVisibility(View.GONE);
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (loadMore != null && !loading && visibleItemCount > 0 && totalItemCount > visibleItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			loading = true;
			footer.setVisibility(View.VISIBLE);
			loadMore.onLoadMore();
		}
	}
}
