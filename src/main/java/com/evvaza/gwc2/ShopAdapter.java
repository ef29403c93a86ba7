package com.evvaza.gwc2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.Drarero.wanjia.R;
import com.bumptech.glide.Glide;
import com.evvaza.model.GouWcModel;

/**
 * 购物车列表：勾选、数量加减；合计金额（what=10）与是否全选（what=11）发给页面的Handler
 */
public class ShopAdapter extends BaseAdapter {

	private static Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	private final Context context;
	private final List<GouWcModel> list;
	private final Handler handler;
	private final int layout;

	public ShopAdapter(Context context, List<GouWcModel> list, Handler handler, int layout) {
		this.context = context;
		this.list = list;
		this.handler = handler;
		this.layout = layout;
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	public static Map<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		sendState();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		final GouWcModel model = list.get(position);
		((TextView) convertView.findViewById(R.id.shop_name)).setText(model.getGoodname());
		((TextView) convertView.findViewById(R.id.shop_description)).setText(model.getAttributeList());
		((TextView) convertView.findViewById(R.id.shop_price)).setText("￥" + model.getGoodprice());
		((TextView) convertView.findViewById(R.id.tv_num)).setText(model.getGoodnumber());
		Glide.with((Activity) context).load(model.getCoverimg()).placeholder(R.drawable.zhanweitu)
				.into((ImageView) convertView.findViewById(R.id.shop_photo));
		CheckBox check = (CheckBox) convertView.findViewById(R.id.shop_check);
		check.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSelected.put(position, ((CheckBox) v).isChecked());
				sendState();
			}
		});
		convertView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				model.setGoodnumber(String.valueOf(Integer.parseInt(model.getGoodnumber()) + 1));
				notifyDataSetChanged();
			}
		});
		convertView.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int number = Integer.parseInt(model.getGoodnumber());
				if (number > 1) {
					model.setGoodnumber(String.valueOf(number - 1));
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	/** 合计所选商品的金额，并告诉页面是否已全选 */
	private void sendState() {
		float total = 0;
		boolean all = !list.isEmpty();
		for (int i = 0; i < list.size(); i++) {
			if (Boolean.TRUE.equals(isSelected.get(i))) {
				GouWcModel model = list.get(i);
				total += Float.parseFloat(model.getGoodprice()) * Integer.parseInt(model.getGoodnumber());
			} else {
				all = false;
			}
		}
		handler.obtainMessage(10, total).sendToTarget();
		handler.obtainMessage(11, all).sendToTarget();
	}
}
