/*
 * Shopping-cart screen: each onResume runs Get, which fetches the cart with the stored token and
 * fills wcModels, then shows either the empty view or the list through a ShopAdapter. The adapter
 * reports back through handler: message 10 carries the total price, message 11 whether every row
 * is selected. Selection lives in ShopAdapter's static map, read by row index. The select-all box
 * writes flag into that map, and checkout copies the selected rows into gouWc for ShouHuoDiZi2. A
 * response whose content is "700" instead ends the session and opens Login.
 */
package com.evvaza.TabActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Drarero.wanjia.R;
import com.Drarero.wanjia.ShouHuoDiZi2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.gwc2.ShopAdapter;
import com.evvaza.model.GouWcModel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TwoActivity extends Base {

	private ListView listView;
	private ShopAdapter adapter;

	private RelativeLayout next_button;
	private CheckBox checkBox;
	private TextView popRecycle;
	private TextView popDelete;
	private TextView popCheckOut;
	private TextView popTotalPrice;
	private Button tv_go_to_pay;

	/**
	 * Value written to every row by the select-all box; message 11 sets it to the opposite of the
	 * reported all-selected state, e.g. true (all checked) makes the next click clear every row.
	 */
	private boolean flag = true; // true表示全选， false表示单选

	private LinearLayout layout;
	private Dialog processDialog;
	/**
	 * wcModels mirrors the last server response, and adapter indexes match it; gouWc is rebuilt
	 * from it on each checkout.
	 */
	List<GouWcModel> wcModels = new ArrayList<GouWcModel>();
	List<GouWcModel> gouWc = new ArrayList<GouWcModel>();
	private final int pageNumber = 1;

	private LinearLayout konggwc;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.two);
		initView();
	}

	private void Get() {
		// The loading dialog is created once and reused across resumes.
		if (processDialog == null)
			processDialog = ToastUtils.createLoadingDialog(context, "正在加载...");
		processDialog.show();
		// xUtils counts this expiry in milliseconds, so a cart request repeated after 100 ms is
		// not answered from its cache.
		Config.utils.configCurrentHttpCacheExpiry(100);
		String url = "https://app.shop-mall.example/v1/m/cart.jhtml";

		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showToast(context, "服务器更新中");
						processDialog.dismiss();

					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Gson gson = new Gson();
						ReturnData model = gson.fromJson(arg0.result,
								new TypeToken<ReturnData>() {
								}.getType());

						// "700" is tested before type, so it wins whatever the type is.
						// OneActivity's receiver finishes that host on this broadcast; then Login
						// opens, stored preferences are cleared and this screen closes.
						if (model.getContent().equals("700")) {
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent i = new Intent("MAIN_ACTIVITY");
							sendBroadcast(i);
							openActivity(Login.class);
							SPUtils.clear(context);
							processDialog.dismiss();
							finish();
						} else if (model.getType().equals("SUCCESS")) {
							// content is itself JSON text holding the item array, so it is parsed
							// a second time.
							List<GouWcModel> models = gson.fromJson(
									model.getContent(),
									new TypeToken<List<GouWcModel>>() {
									}.getType());
							wcModels.clear();
							wcModels.addAll(models);
							if (wcModels.size() == 0) {
								konggwc.setVisibility(View.VISIBLE);
								next_button.setVisibility(View.GONE);
							} else {
								next_button.setVisibility(View.VISIBLE);
								konggwc.setVisibility(View.GONE);
								// The new adapter gets the handler so its price and selection
								// messages reach this screen.
								adapter = new ShopAdapter(context, wcModels,
										handler, R.layout.list_item);
								listView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}
							processDialog.dismiss();
						} else {
							ToastUtils.showToast(context, model.getContent());
							processDialog.dismiss();
						}
					}
				});
	}

	private void initView() {
		konggwc = (LinearLayout) findViewById(R.id.konggwc);
		checkBox = (CheckBox) findViewById(R.id.all_check);
		listView = (ListView) findViewById(R.id.main_listView);
		// 显示价格
		popTotalPrice = (TextView) findViewById(R.id.shopTotalPrice);
		tv_go_to_pay = (Button) findViewById(R.id.tv_go_to_pay);
		next_button = (RelativeLayout) findViewById(R.id.next_button);
		// 注册监听事件
		ClickListener cl = new ClickListener();
		checkBox.setOnClickListener(cl);
		// An empty adapter is set up front so the list has one before the first response arrives.
		adapter = new ShopAdapter(this, wcModels, handler, R.layout.list_item);
		listView.setAdapter(adapter);
		tv_go_to_pay.setOnClickListener(cl);

	}

	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			// obj must be a Float; e.g. 12.5 shows 合计：￥12.5元 with the pay button, while 0 or less
			// hides the button.
			if (msg.what == 10) { // 计算金额
				float price = (Float) msg.obj;
				popTotalPrice.setText("合计：￥" + price + "元");
				if (price > 0) {
					tv_go_to_pay.setVisibility(View.VISIBLE);
				} else {
					tv_go_to_pay.setVisibility(View.GONE);
				}
			} else if (msg.what == 11) {
				// obj is the adapter's all-selected state; the box mirrors it.
				flag = !(boolean) msg.obj;
				checkBox.setChecked((boolean) msg.obj);
			}
		}
	};

	private final class ClickListener implements View.OnClickListener {

		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.tv_go_to_pay:
				goCheckOut();
				break;
			case R.id.all_check:
				selectedAll();
				break;
			}
		}
	}

	private void selectedAll() {
		for (int i = 0; i < wcModels.size(); i++) {
			// Positions 0 to size-1 in the static map take flag, then the list redraws to show it.
			ShopAdapter.getIsSelected().put(i, flag);
		}
		adapter.notifyDataSetChanged();
	}

	private void goCheckOut() {
		gouWc.clear();
		for (int i = 0; i < wcModels.size(); i++) {
			// Rows whose map entry is true are kept, in list order.
			if (ShopAdapter.getIsSelected().get(i)) {
				gouWc.add(wcModels.get(i));
			}
		}
		Intent intent = new Intent(this, ShouHuoDiZi2.class);
		intent.putExtra("gouWc", (Serializable) gouWc);
		startActivity(intent);
		SPUtils.setZangdanzhifu(context, "false");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so returning from another screen shows the server's current
		// cart.
		Get();
	}
}
