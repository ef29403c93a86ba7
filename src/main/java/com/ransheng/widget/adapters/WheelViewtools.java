package com.ransheng.widget.adapters;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 滚轮选择：点选一项即为当前项
 */
public class WheelViewtools extends ListView implements AdapterView.OnItemClickListener {

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private int currentItem;

	public WheelViewtools(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		setAdapter(adapter);
		setItemChecked(currentItem, true);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	/** 可见的行数 */
	public void setVisibleItems(int count) {
		View row = getAdapter() == null || getAdapter().getCount() == 0 ? null : getAdapter().getView(0, null, this);
		if (row != null) {
			row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			getLayoutParams().height = row.getMeasuredHeight() * count;
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int old = currentItem;
		currentItem = position;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, position);
		}
	}
}
