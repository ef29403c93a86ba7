package com.evvaza.pulltorefreshlistview.view;

/**
 * 上拉加载更多
 */
public interface IXListViewLoadMore {

	void onLoadMore();
}
