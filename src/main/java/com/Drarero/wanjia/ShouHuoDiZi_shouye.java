/*
 * Lists the user's delivery addresses and orders one product directly, using the "id" and "number"
 * extras from the launching intent. onResume triggers address(), which loads the addresses with
 * the stored token, refills ziModel and a parallel checkList, and refreshes the adapter. Tapping a
 * row runs checkPosition, which checks only that row, records its id in addressId and shows the
 * confirm button. Confirm calls posts(), which sends addressId and a single carts[0] entry to the
 * order endpoint and, on success, opens ZhiFuG with the order's sn, orderId and price.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.evvaza.Login.Login;
import com.evvaza.model.DiZiModel;
import com.evvaza.model.ReturnData;
import com.evvaza.model.ZhifuModel;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShouHuoDiZi_shouye extends Base implements OnClickListener {

	private RadioButton fanh;
	private RelativeLayout next_button;
	private final int pageNumber=1;
	private MyAdapterLiset adapter;
	private ListView rmlist;
	private Button button;
	private Dialog processDialog;
	/**
	 * Shared by reference with the adapter and refilled in place; checkList must match its length
	 * since getView reads one flag per row.
	 */
	List<DiZiModel> ziModel = new ArrayList<DiZiModel>();
	private Button queding;
	public ArrayList<Boolean> checkList = new ArrayList<Boolean>();
	/**
	 * Null until a row is tapped; used to re-check the chosen row after each reload and sent as
	 * addressId when ordering.
	 */
	private String addressId;
	/**
	 * Values of the "id" and "number" extras, sent unchanged as carts[0].attrid and
	 * carts[0].number.
	 */
	private String id,number;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shouhuodizi2);
		id = getIntent().getStringExtra("id");
		number = getIntent().getStringExtra("number");
		initView();
		// 沉浸式状态栏标题所用的View
		View TopView= findViewById(R.id.id_title);
		// 沉浸式状态栏的适配
		ImmersedStatusbarUtils.initAfterSetContentView(this, TopView);
	}

	private void address() {
		Config.utils.configCurrentHttpCacheExpiry(100);// 设置缓存
		String url = "https://api.shop.example/v1/m/address/list.jhtml";
		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpMethod.GET, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtils.showToast(context, "服务器更新中");
						if (processDialog != null) {
							processDialog.dismiss();
						}
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(responseInfo.result,
								new TypeToken<ReturnData>() {
								}.getType());
						// Content "700" is checked before the type and logs the user out:
						// broadcast, login screen, local data cleared, screen closed.
						if(response.getContent().equals("700")){
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);//发送广播
							openActivity(Login.class);//跳转到登录界面
							SPUtils.clear(context);//删除本地用户信息
							finish();
						} else{
						if (response.getType().equals("SUCCESS")) {
							List<DiZiModel> model = gson.fromJson(
									response.getContent(),
									new TypeToken<List<DiZiModel>>() {}
											.getType());
							ziModel.clear();
							ziModel.addAll(model);
							// Rebuilt to the same length as ziModel; only an entry whose id equals
							// addressId starts checked, so with addressId null on the first load,
							// ids x and y give false, false.
							checkList.clear();
							for (int i = 0; i < ziModel.size(); i++) {
								checkList.add(ziModel.get(i).getId().equals(addressId));
							}
							if(ziModel.size()==0){
								next_button.setVisibility(View.VISIBLE);
							}else{
								next_button.setVisibility(View.GONE);
							}
							adapter.notifyDataSetChanged();
						} else {
							ToastUtils.showToast(context, response.getContent());
						}
					}}
				});
	}

	private void initView() {
		queding = (Button) findViewById(R.id.queding);
		next_button = (RelativeLayout) findViewById(R.id.next_button);
		button = (Button) findViewById(R.id.button);
		rmlist = (ListView) findViewById(R.id.rmlist);
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
		button.setOnClickListener(this);
		// The adapter receives ziModel itself, which is why address() only needs
		// notifyDataSetChanged after refilling it.
		adapter = new MyAdapterLiset(context, ziModel);
		rmlist.setAdapter(adapter);
		queding.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			this.finish();
			break;
		case R.id.button:
			// After the add-address screen closes, onResume fetches the list again so a new
			// address can appear.
			openActivity(TianJiaDiZhi2.class);
			break;
		case R.id.queding:
			posts();
			break;
		default:
			break;
		}

	}

	/**
	 * Places a one-line order for the chosen address, showing a loading dialog that each response
	 * branch dismisses.
	 */
	private void posts() {
		if (processDialog == null) {
			// Created once and reused on later taps.
			processDialog = ToastUtils.createLoadingDialog(context, "正在提交");
		}
		processDialog.show(); // 加载对话框开始

		Config.utils.configCurrentHttpCacheExpiry(100);// 设置缓存
		String url = "https://api.shop.example/v1/m/order/buy.jhtml";
		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		// Only one cart entry, index 0, is sent, built from the intent extras rather than from a
		// cart list.
		params.addBodyParameter("addressId", addressId);
		params.addBodyParameter("foo", "true");
		params.addBodyParameter("carts[0].attrid", id);
		params.addBodyParameter("carts[0].number", number);
		Config.utils.send(HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtils.showToast(context, "服务器更新中");
						processDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(responseInfo.result,
								new TypeToken<ReturnData>() {
								}.getType());
						// Same logout handling as in address(), plus dismissing the loading
						// dialog.
						if(response.getContent().equals("700")){
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);//发送广播
							openActivity(Login.class);//跳转到登录界面
							SPUtils.clear(context);//删除本地用户信息
							processDialog.dismiss();
							finish();
						}else{
						if (response.getType().equals("SUCCESS")) {
							// The content is parsed as a ZhifuModel; its sn, orderId and price go
							// to ZhiFuG and this screen closes.
							ZhifuModel model = gson.fromJson(
									response.getContent(),
									new TypeToken<ZhifuModel>() {
									}.getType());
							Intent intent = new Intent(context,ZhiFuG.class);
							intent.putExtra("sn", model.getSn());
							intent.putExtra("orderId", model.getOrderId());
							intent.putExtra("price", model.getPrice());
							startActivity(intent);
							finish();
							processDialog.dismiss();
						} else {
							ToastUtils.showToast(context, response.getContent());
							processDialog.dismiss();
						}
					}}
				});
	}
	/**
	 * Binds address rows from the shared list; getItem and getItemId return the position, and row
	 * taps go to checkPosition.
	 */
	public class MyAdapterLiset extends BaseAdapter {
		private final LayoutInflater mInflater;
		private final List<DiZiModel> data;

		public MyAdapterLiset(Context context, List<DiZiModel> data) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			// A row view is inflated only when none is recycled; its ViewHolder is kept as the tag
			// for reuse.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.shouhuo_item2, null);

				holder.title = (TextView) convertView.findViewById(R.id.name);
				holder.phone = (TextView) convertView
						.findViewById(R.id.dianhua);
				holder.dizi = (TextView) convertView.findViewById(R.id.dizi);			
				holder.all_check = (CheckBox) convertView
						.findViewById(R.id.all_check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final DiZiModel model = data.get(position);

			holder.title.setText(model.getRecevier());
			holder.phone.setText(model.getReceviePhone());
			holder.dizi.setText("收货地址："+model.getDetailed());
			holder.all_check.setTextColor(Color.WHITE);
			// Driven by checkList, so recycled rows never keep a stale check from an earlier
			// position.
			holder.all_check.setChecked(checkList.get(position));
			// Re-attached on each bind so the captured position matches the row now shown.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkPosition(position);
				}
			});

			return convertView;
		}

	}

	public final class ViewHolder {
		public TextView title;
		public TextView phone, dizi;
		private CheckBox all_check;
	}

	/**
	 * Leaves only position checked, e.g. tapping row 0 of two gives true, false; saves that
	 * address id and shows the confirm button. position must be a valid index into ziModel and
	 * checkList.
	 */
	public void checkPosition(int position) {
		for (int i = 0; i < checkList.size(); i++) {
			if (position == i) {
				checkList.set(i, true);
				queding.setVisibility(View.VISIBLE);
			} else {
				checkList.set(i, false);
			}
		}
		addressId =ziModel.get(position).getId();
		adapter.notifyDataSetChanged();
	}
	/**
	 * Each return to the foreground, including the first start, reloads the address list.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		address();
	}

}
