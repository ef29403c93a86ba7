/*
 * Second step of a profile form: it takes the GeRenModel passed under the "serializableUser"
 * extra, adds four fields typed here, and posts all of them with the stored token. The response
 * decides the next screen: a content of "700" logs the user out to Login, a SUCCESS type opens
 * MyEdu with the returned content, and anything else is shown as a toast. The back radio button
 * simply finishes.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.GeRenModel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZiLiao extends Base implements OnClickListener {

	private Button button;
	private EditText name7, name8, name9, name10;
	private RadioButton fanh;
	private String edu;
	/**
	 * Filled in initView from the intent extra and read field by field when the request is built,
	 * so this activity relies on being started with that extra.
	 */
	private GeRenModel profile;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.ziliao);
		initView();
		View Titlelayout = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, Titlelayout);

	}

	private void initView() {
		button = (Button) findViewById(R.id.next_button);
		name7 = (EditText) findViewById(R.id.name7);
		name8 = (EditText) findViewById(R.id.name8);
		name9 = (EditText) findViewById(R.id.name9);
		name10 = (EditText) findViewById(R.id.name10);
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
		button.setOnClickListener(this);
		profile = (GeRenModel) getIntent().getSerializableExtra("serializableUser");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			yanzheng();
			break;
		}

	}

	/**
	 * Created on the first submit and reused afterwards; each branch of the request callback
	 * dismisses it.
	 */
	private Dialog processDialog;

	private void yanzheng() {
		// The phone pattern is matched against name10 up front, but its result is only consulted
		// after the four emptiness checks pass.
		Pattern p = Pattern.compile(getString(R.string.phone_expression));
		Matcher m = p.matcher(name10.getText().toString());
		// Checks run in field order and stop at the first failure, which gets a toast and the
		// focus; for example, an empty name8 together with an empty name10 reports only name8.
		if (TextUtils.isEmpty(name7.getText().toString())) {
			ToastUtils.showToast(this, "请输入姓名");
			name7.requestFocus();
		} else if (TextUtils.isEmpty(name8.getText().toString())) {
			ToastUtils.showToast(this, "请输入身份证号码");
			name8.requestFocus();
		} else if (TextUtils.isEmpty(name9.getText().toString())) {
			ToastUtils.showToast(this, "请输入银行卡号");
			name9.requestFocus();
		} else if (TextUtils.isEmpty(name10.getText().toString())) {
			ToastUtils.showToast(context, "请输预留手机号");
			name10.requestFocus();
		} else if (!m.matches()) {
			ToastUtils.showToast(context, "手机号输入不正确");
			name10.requestFocus();
		} else {
			if (processDialog == null) {
				processDialog = ToastUtils.createLoadingDialog(context, "正在提交");
			}
			processDialog.show();
			Config.utils.configCurrentHttpCacheExpiry(100);
			String url = "https://api.example/v1/m/activa/fill.jhtml";
			RequestParams params = new RequestParams();
			// The token from SPUtils goes in a header, while the seven values from the first step
			// and the four typed here go in the POST body.
			params.addHeader("token", SPUtils.gettoken(context));
			params.addBodyParameter("companyName", profile.getCompanyName());
			params.addBodyParameter("companyAddress", profile.getCompanyAddress());
			params.addBodyParameter("companyPhone", profile.getCompanyPhone());
			params.addBodyParameter("commonAddress", profile.getCommonAddress());
			params.addBodyParameter("parentsName", profile.getParentsName());
			params.addBodyParameter("parentsShip", profile.getParentsShip());
			params.addBodyParameter("parentsPhone", profile.getParentsPhone());
			params.addBodyParameter("realName", name7.getText().toString());
			params.addBodyParameter("idCard", name8.getText().toString());
			params.addBodyParameter("bankId", name9.getText().toString());
			params.addBodyParameter("leavePhone", name10.getText().toString());
			Config.utils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException error, String msg) {
					ToastUtils.showToast(context, "服务器更新中");
					processDialog.dismiss();
				}

				@Override
				public void onSuccess(ResponseInfo<String> json) {
					Gson gson = new Gson();
					// The body is parsed straight into ReturnData; content is tested before type,
					// so a content of "700" triggers the logout path whatever the type says.
					ReturnData retur = gson.fromJson(json.result, new TypeToken<ReturnData>() {
					}.getType());
					// "700": the account is signed in on another device
					if (retur.getContent().equals("700")) {
						ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
						// The MAIN_ACTIVITY broadcast is sent before Login opens and before the
						// stored preferences are cleared.
						Intent intent2 = new Intent("MAIN_ACTIVITY");
						sendBroadcast(intent2);
						openActivity(Login.class);
						SPUtils.clear(context);
						processDialog.dismiss();
						finish();
					} else if (retur.getType().equals("SUCCESS")) {
						edu = retur.getContent();
						Intent intent = new Intent(context, MyEdu.class);
						intent.putExtra("edu", edu);
						startActivity(intent);
						// Sets the isQuoat preference to "true" after MyEdu starts, then closes
						// this step so going back skips the form.
						SPUtils.setisQuoat(context, "true");
						finish();
						processDialog.dismiss();
					} else {
						ToastUtils.showToast(context, retur.getContent());
						processDialog.dismiss();
					}
				}
			});

		}

	}
}
