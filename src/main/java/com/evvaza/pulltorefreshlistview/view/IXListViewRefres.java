package com.evvaza.pulltorefreshlistview.view;

/**
 * 下拉刷新
 */
public interface IXListViewRefres {

	void onRefresh();
}
