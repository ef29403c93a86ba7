/*
 * Shows a list of the user's loan records fetched from the server and opens a detail screen for a
 * tapped entry. initView must run before post, because the response callback refreshes the adapter
 * that initView creates. The activity and its adapter share the same models list, so the callback
 * only appends to that list and notifies the adapter. Item clicks read the order id from the same
 * list and pass it on as the "id" extra to ShenQingChengGong.
 */
package com.Drarero.wanjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.DingDanModel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEduJinDu extends Base implements View.OnClickListener {
	private RadioButton fanh;
	private MyAdapterLiset adapter;
	private ListView rmlist;
	private String id;
	/**
	 * Shared by reference with the adapter and only ever appended to, never cleared, so each
	 * successful load adds its rows after any already present.
	 */
	List<DingDanModel> models = new ArrayList<DingDanModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jindu);
		initView();
		post();
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);

	}

	private void post() {
		Config.utils.configCurrentHttpCacheExpiry(100);
		String url = "https://app.lender.example/v1/m/loan/list.jhtml";
		RequestParams params = new RequestParams();
		// The stored login token goes in a header; the reply is a ReturnData wrapper whose content
		// is either a status code, a message, or a JSON array of records.
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtils.showToast(context, "服务器更新中");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(responseInfo.result,
								new TypeToken<ReturnData>() {
								}.getType());
						// Content "700" is checked before the type: it logs the user out by
						// broadcasting MAIN_ACTIVITY, opening Login, clearing stored preferences
						// and finishing this screen.
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context,
									"你的账号已在其他手机设备登陆");
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							finish();
						} else {
							if (response.getType().equals("SUCCESS")) {
								// On SUCCESS the content string itself is parsed a second time, as
								// a JSON list of DingDanModel.
								List<DingDanModel> dingdan = gson.fromJson(
										response.getContent(),
										new TypeToken<List<DingDanModel>>() {
										}.getType());
								// An empty list only shows a toast and leaves the list view empty.
								if (dingdan.size() == 0) {
									ToastUtils.showToast(context, "暂未数据");
								} else {
									models.addAll(dingdan);
									adapter.notifyDataSetChanged();
								}
							} else {
								// Any other type shows the server's content text as the message.
								ToastUtils.showToast(context,
										response.getContent());
							}
						}

					}
				});
	}

	private void initView() {
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
		rmlist = (ListView) findViewById(R.id.rmlist);
		adapter = new MyAdapterLiset(context, models);
		rmlist.setAdapter(adapter);
		rmlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {

				// The position indexes models directly, which matches what the row shows because
				// the adapter reads the same list.
				id = models.get(position).getOrderId();
				Intent intent = new Intent(context, ShenQingChengGong.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 返回
		case R.id.fanh:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Adapter over the activity's models list; getItemId returns the position itself, and the
	 * click handler ignores rowId anyway.
	 */
	public class MyAdapterLiset extends BaseAdapter {
		private final LayoutInflater mInflater;
		private final Context context;
		private final List<DingDanModel> data;

		public MyAdapterLiset(Context context, List<DingDanModel> data) {
			this.context = context;
			this.data = data;
			mInflater = LayoutInflater.from(context);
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
			ViewHolder holder = null;
			// A recycled row already carries its ViewHolder in the tag, so the three TextViews are
			// looked up only when a row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.jindu_item, null);
				holder.title = (TextView) convertView.findViewById(R.id.money);
				holder.tiem = (TextView) convertView.findViewById(R.id.tiem);
				holder.statu = (TextView) convertView.findViewById(R.id.statu);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			DingDanModel model = data.get(position);
			// The amount is shown exactly as getTotalPrice returns it, after a fixed prefix, with
			// no number formatting.
			holder.title.setText("零花钱：￥" + model.getTotalPrice());
			holder.tiem.setText(model.getCreateDate());
			String ztai = model.getStatu();
			// Only the status codes already, control and receipt get a label; any other value sets
			// empty text so a recycled row does not keep the previous row's label.
			if (ztai.equals("already")) {
				holder.statu.setText("审核中");
			} else if (ztai.equals("control")) {
				holder.statu.setText("未通过");
			} else if (ztai.equals("receipt")) {
				holder.statu.setText("审核通过");
			} else {
				holder.statu.setText("");
			}
			return convertView;
		}
	}

	/**
	 * Holds one row's three views; getView stores it as the row's tag and reuses it.
	 */
	public final class ViewHolder {
		public TextView title;
		public TextView tiem;
		public TextView statu;
	}
}
