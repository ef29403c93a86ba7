package com.Drarero.wanjia;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvaza.Login.Login;
import com.evvaza.model.DingDanModel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 我的账单：已放款待还的借款与还款日
 */
public class MyZangDan extends Base implements View.OnClickListener {

	private final List<DingDanModel> zangdan = new ArrayList<DingDanModel>();
	private MyAdapterLiset adapter;
	private LinearLayout konggwc;
	private Dialog processDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myzangdan);
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
		findViewById(R.id.fanh).setOnClickListener(this);
		konggwc = (LinearLayout) findViewById(R.id.konggwc);
		adapter = new MyAdapterLiset(context);
		((ListView) findViewById(R.id.rmlist)).setAdapter(adapter);
		Get();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fanh) {
			finish();
		}
	}

	private void Get() {
		if (processDialog == null)
			processDialog = ToastUtils.createLoadingDialog(context, "正在加载...");
		processDialog.show();
		Config.utils.configCurrentHttpCacheExpiry(100);
		String url = "https://app.lender.example/v1/m/loan/list.jhtml";
		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtils.showToast(context, "服务器更新中");
				processDialog.dismiss();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				processDialog.dismiss();
				Gson gson = new Gson();
				ReturnData response = gson.fromJson(responseInfo.result, new TypeToken<ReturnData>() {
				}.getType());
				if (response.getContent().equals("700")) {
					ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
					Intent intent = new Intent("MAIN_ACTIVITY");
					sendBroadcast(intent);
					openActivity(Login.class);
					SPUtils.clear(context);
					processDialog.dismiss();
					finish();
				} else if (response.getType().equals("SUCCESS")) {
					List<DingDanModel> models = gson.fromJson(response.getContent(), new TypeToken<List<DingDanModel>>() {
					}.getType());
					zangdan.clear();
					for (DingDanModel model : models) {
						// 已通过（已放款）的借款需要还款
						if ("receipt".equals(model.getStatu())) {
							zangdan.add(model);
						}
					}
					konggwc.setVisibility(zangdan.isEmpty() ? View.VISIBLE : View.GONE);
					adapter.notifyDataSetChanged();
				} else {
					ToastUtils.showToast(context, response.getContent());
				}
			}
		});
	}

	class MyAdapterLiset extends BaseAdapter {
		private final LayoutInflater inflater;

		MyAdapterLiset(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return zangdan.size();
		}

		@Override
		public Object getItem(int position) {
			return zangdan.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.myzangdan_item, parent, false);
			}
			DingDanModel model = zangdan.get(position);
			((TextView) convertView.findViewById(R.id.money)).setText("待还：￥" + model.getTotalPrice());
			((TextView) convertView.findViewById(R.id.repayTime)).setText("还款日：" + model.getRepayTime());
			((TextView) convertView.findViewById(R.id.statu)).setText("借款日：" + model.getCreateDate());
			return convertView;
		}
	}
}
