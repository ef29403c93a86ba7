package com.ransheng.widget.adapters;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evvaza.model.Jiekuanmodel;

/**
 * 借款金额滚轮：点选一项即为所选金额
 */
public class SexWheelView extends ListView implements AdapterView.OnItemClickListener {

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, Jiekuanmodel item);
	}

	private List<Jiekuanmodel> items = new ArrayList<Jiekuanmodel>();
	private OnWheelViewListener listener;

	public SexWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
	}

	public void setItems(List<Jiekuanmodel> items) {
		this.items = items;
		List<String> prices = new ArrayList<String>();
		for (Jiekuanmodel item : items) {
			prices.add("￥" + item.getPrice());
		}
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, prices));
		setItemChecked(0, !items.isEmpty()); // 滚轮停在第一项，未点选时即取第一项
	}

	public void setSeletion(int index) {
		setItemChecked(index, true);
		setSelection(index);
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onSelected(position, items.get(position));
		}
	}
}
