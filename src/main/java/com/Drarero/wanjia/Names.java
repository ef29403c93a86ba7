/*
 * Lets the user edit their nickname, prefilled from the locally stored username, and saves it on
 * the server. The save button requires the text to be non-empty and different from the stored
 * name, then POSTs it with the token header. Only a SUCCESS response writes the new name back to
 * local storage and returns to SheZhi.
 */
package com.Drarero.wanjia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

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

/**
 * 姓名设置
 * 
 */
public class Names extends Base implements View.OnClickListener {
	private RadioButton fanh;
	private EditText name;
	private RelativeLayout yonghuming;
	private Button baocun;
	/**
	 * Set on each save click and read again inside the response callback, so the name stored
	 * locally is whatever this field holds when the response arrives.
	 */
	private String nametext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.names);
		initView();
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
	}

	private void initView() {
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
		name = (EditText) findViewById(R.id.name);
		name.setText(SPUtils.getusername(context));
		baocun = (Button) findViewById(R.id.baocun);
		baocun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nametext = name.getText().toString();
				// Empty input stops here and puts focus back on the field for correction.
				if (TextUtils.isEmpty(nametext)) {
					ToastUtils.showToast(context, "昵称不能为空");
					name.requestFocus();
				} else {
					if (nametext == null
							|| nametext.equals(SPUtils.getusername(context))) {
						ToastUtils.showToast(context, "同昵名无法修改");
					} else {
						String url = "https://app.lender.example/v1/m/set/name.jhtml";
						RequestParams params = new RequestParams();
						params.addHeader("token", SPUtils.gettoken(context));
						params.addBodyParameter("name", nametext);
						Config.utils.send(HttpRequest.HttpMethod.POST, url, params,
								new RequestCallBack<String>() {
									@Override
									public void onFailure(HttpException error,
											String msg) {
										ToastUtils.showToast(context, "服务器更新中");
									}

									@Override
									public void onSuccess(
											ResponseInfo<String> responseInfo) {
										Gson gson = new Gson();
										ReturnData response = gson.fromJson(
												responseInfo.result,
												new TypeToken<ReturnData>() {
												}.getType());
										// Content "700" ends the session here as well: broadcast
										// MAIN_ACTIVITY, open Login, clear stored preferences,
										// finish.
										if (response.getContent().equals("700")) {
											ToastUtils.showToast(context,
													"你的账号已在其他手机设备登陆");
											Intent intent = new Intent("MAIN_ACTIVITY");
											sendBroadcast(intent);
											openActivity(Login.class);
											SPUtils.clear(context);
											finish();
										} else {
											if (response.getType().equals(
													"SUCCESS")) {
												// The local name changes only after the server
												// accepts it, so the prefill on the next visit
												// matches the server.
												SPUtils.setusername(context,
														nametext);
												Intent intent = new Intent(
														context,
														SheZhi.class);
												// CLEAR_TOP with SINGLE_TOP brings an existing
												// SheZhi back to the front and removes the
												// activities above it, this one included, instead of
												// stacking a new copy.
												intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
												startActivity(intent);
												ToastUtils
														.showToast(
																context,
																"修改成功");
											} else {
												// Any non-SUCCESS type shows a fixed message rather
												// than the server's content.
												ToastUtils.showToast(
														context, "服务器更新中");
											}
										}
									}
								});
					}
				}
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
}
