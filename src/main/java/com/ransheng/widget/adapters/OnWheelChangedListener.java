package com.ransheng.widget.adapters;

/**
 * 滚轮当前项变化
 */
public interface OnWheelChangedListener {

	void onChanged(WheelViewtools wheel, int oldValue, int newValue);
}
