/*
 * Shows a confirmation of a loan request built from intent extras and submits it. The amount pice
 * is parsed first because initView uses it to show the amount, a 5% fee and the 95% remainder;
 * tiem then fills zuichi with the date seven days ahead, so it must follow initView. The submit
 * button sends id and make to the server behind a loading dialog and, on success, opens
 * ShenQingChengGong with the returned content as its id.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 确认借款
 * 
 */
public class QueRenJieKuan extends Base implements View.OnClickListener {
	private RadioButton fanh;
	private TextView money;
	private TextView fuwufei;
	private TextView shiji;
	private TextView fashi;
	private TextView qixian;
	private TextView zuichi;
	private TextView zinajin;
	private Button button;
	private String id;
	private String make;
	private Dialog processDialog;
	private int pice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.querenjiekuan);
		// The pice extra must be a whole-number string; a missing or non-numeric value makes
		// Integer.valueOf throw, and the screen fails to open.
		pice = Integer.valueOf(getIntent().getStringExtra("pice"));
		id = getIntent().getStringExtra("id");
		make = getIntent().getStringExtra("make");
		initView();
		tiem();
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
	}

	// 显示七天后的日期
	private void tiem() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		System.out.println(calendar.get(Calendar.DATE));
		// Calendar is lenient by default, so adding 7 past the month's end rolls over: e.g. 28
		// January becomes 4 February, and 28 December also moves the year forward.
		calendar.set(calendar.DATE, calendar.get(calendar.DATE) + 7);
		// MONTH is zero-based, hence the +1 for display.
		int time = calendar.get(calendar.MONTH) + 1;
		int year = calendar.get(calendar.YEAR);
		zuichi.setText(year + "年" + time + "月" + calendar.get(Calendar.DATE) + "日");
	}

	private void initView() {
		button = (Button) findViewById(R.id.next_button);
		fuwufei = (TextView) findViewById(R.id.fuwufei);
		shiji = (TextView) findViewById(R.id.shiji);
		fashi = (TextView) findViewById(R.id.fashi);
		qixian = (TextView) findViewById(R.id.qixian);
		zuichi = (TextView) findViewById(R.id.zuichi);
		zinajin = (TextView) findViewById(R.id.zinajin);
		fanh = (RadioButton) findViewById(R.id.fanh);
		money = (TextView) findViewById(R.id.money);
		// The amount is always an integer, so ".00" is appended rather than formatted.
		money.setText("￥" + pice + ".00");
		// With pice 1000 the fee is 50.00 and the net below is 950.00; both come from pice alone,
		// not from the server.
		double fee = pice * 0.05;
		fuwufei.setText("￥" + String.format("%.2f", fee));
		double net = pice * 0.95;
		shiji.setText("￥" + String.format("%.2f", net));
		fanh.setOnClickListener(this);
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			// 提现
			tixian();
			break;
		default:
			break;
		}
	}

	private void tixian() {
		// The dialog is built once and reused across submits; every callback path dismisses it.
		if (processDialog == null) {
			processDialog = ToastUtils.createLoadingDialog(context, "正在加载...");
		}
		processDialog.show();
		String url = "https://app.lender.example/v1/m/loan.jhtml";
		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		// The id extra is sent as attrId and make as mark.
		params.addBodyParameter("attrId", id);
		params.addBodyParameter("mark", make);
		Config.utils.send(HttpRequest.HttpMethod.POST, url, params,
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
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context,
									"你的账号已在其他手机设备登陆");
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							processDialog.dismiss();
							finish();
						} else {
							if (response.getType().equals("SUCCESS")) {
								Intent intent = new Intent(context,
										ShenQingChengGong.class);
								// On success the content is not a message but the value handed on
								// as the "id" extra.
								intent.putExtra("id", response.getContent());
								startActivity(intent);
								// Finishing here means going back from the next screen does not
								// return to this confirmation.
								finish();
								processDialog.dismiss();
							} else {
								// Non-SUCCESS replies other than 700 show the server's content
								// text.
								ToastUtils.showToast(context,
										response.getContent());
								processDialog.dismiss();
							}
						}

					}
				});
	}
}
