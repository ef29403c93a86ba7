package com.evvaza.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 首页分类导航，selectIndex 为选中的分类
 */
public class ShouYeDaoHang extends BaseAdapter {

	public int selectIndex;
	private final Context context;
	private final ArrayList<HashMap<String, Object>> data;

	public ShouYeDaoHang(Context context, ArrayList<HashMap<String, Object>> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView title = convertView == null ? new TextView(context) : (TextView) convertView;
		title.setGravity(Gravity.CENTER);
		title.setPadding(30, 20, 30, 20);
		title.setText(String.valueOf(data.get(position).get("title")));
		title.setTextColor(position == selectIndex ? Color.rgb(0xF5, 0x8B, 0x00) : Color.DKGRAY);
		return title;
	}
}
