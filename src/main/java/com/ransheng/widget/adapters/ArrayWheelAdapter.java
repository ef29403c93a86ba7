package com.ransheng.widget.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 滚轮的数组数据
 */
public class ArrayWheelAdapter<T> extends ArrayAdapter<T> {

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, android.R.layout.simple_list_item_single_choice, items);
	}
}
