/*
 * Fetches one loan application by the id in the intent and shows its amounts, date, bank id and
 * review status. The GET request carries the saved token as a header. The reply is parsed twice:
 * first as a ReturnData envelope, then its content string as a ShenQingModel. A content of 700
 * ends the session and returns to Login instead of filling the views.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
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
import com.evvaza.model.ReturnData;
import com.evvaza.model.ShenQingModel;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

public class ShenQingChengGong extends Base implements OnClickListener {
	private TextView createDate;
	private TextView totalPrice;
	private TextView realMoney;
	private TextView proMoney;
	private TextView bankId;
	private RadioButton fanh;
	private String id;
	/**
	 * Created on the first get() and dismissed on every path the callback takes.
	 */
	private Dialog processDialog;
	private TextView shenhe;
	private ImageView image;
	private TextView tiem;
	private int yue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.shenqingchenggong);
		id = getIntent().getStringExtra("id");
		// initView() must run before get(), because the response callback writes into the views it
		// looks up.
		initView();
		get();
		View v = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, v);

	}

	private void get() {
		if (processDialog == null) {
			processDialog = ToastUtils.createLoadingDialog(context, "正在加载...");
		}
		processDialog.show();
		// Sets the cache expiry on the shared Config.utils instance, so the setting also holds for
		// later requests made through it.
		Config.utils.configCurrentHttpCacheExpiry(100);
		String url = "https://app.mall-service.example/v1/m/loan/" + id + ".jhtml";
		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException exception, String msg) {
						ToastUtils.showToast(context, "服务器更新中");
						processDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(
								responseInfo.result,
								new TypeToken<ReturnData>() {
								}.getType());
						// A content of 700 means the account is signed in on another device. The
						// code broadcasts MAIN_ACTIVITY, opens Login, clears the preferences and
						// finishes.
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							processDialog.dismiss();
							finish();
						} else {
							if (response.getType().equals("SUCCESS")) {
								// On success the content field is itself JSON, and it is decoded
								// again into the model.
								ShenQingModel credit = gson
										.fromJson(response.getContent(),
												new TypeToken<ShenQingModel>() {
												}.getType());
								// Each amount is shown as text with the currency sign appended, so
								// a total of 5000 appears as 5000元.
								totalPrice.setText(credit.getTotalPrice() + "元");
								realMoney.setText(credit.getRealMoney() + "元");
								proMoney.setText(credit.getProMoney() + "元");
								createDate.setText(credit.getCreateDate());
								bankId.setText(credit.getBankId());
								// Three status values are handled: already shows under review,
								// control shows rejected with a 30-day wait, and receipt shows
								// approved. Any other value leaves the labels and image as the
								// layout set them.
								if (credit.getStatu().equals("already")) {
									shenhe.setText("审核中");
									image.setBackgroundResource(R.drawable.shenhezhogn);
									tiem.setText("借款信息审核中，审核时间2个工作日");
								} else if (credit.getStatu().equals("control")) {
									shenhe.setText("未通过审核");
									tiem.setText("很遗憾，您目前综合评分不足，请30天之后在尝试申请");
									image.setBackgroundResource(R.drawable.shenheshibai);
								} else if (credit.getStatu()
										.equals("receipt")) {
									shenhe.setText("已通过");
									image.setBackgroundResource(R.drawable.shenhetongguo);
									tiem.setText("您的借款已通过审核，借款到账以银行入账为准");
								}
								processDialog.dismiss();
							} else {
								ToastUtils.showToast(context,
										response.getContent());
								processDialog.dismiss();
							}
						}
					}
				});
	}

	private void initView() {
		totalPrice = (TextView) findViewById(R.id.totalPrice);
		realMoney = (TextView) findViewById(R.id.realMoney);
		tiem=(TextView)findViewById(R.id.tiem);
		proMoney = (TextView) findViewById(R.id.proMoney);
		createDate = (TextView) findViewById(R.id.createDate);
		bankId = (TextView) findViewById(R.id.bankId);
		shenhe = (TextView) findViewById(R.id.shenhe);
		image = (ImageView) findViewById(R.id.yi);
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		}

	}
}
