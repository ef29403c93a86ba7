/*
 * Changes the password of the logged-in account. The phone comes from SPUtils and is only
 * displayed, and each request carries the stored token header. The code button calls Get, a GET to
 * the set-password endpoint. On SUCCESS, captchatiem disables that button for a 60-to-0 countdown.
 * The next button runs yanzhengYzm, which checks the password length and the code before POSTing
 * them to the same endpoint; SUCCESS returns to SheZhi. Both callbacks handle content 700 first,
 * clearing stored data and sending the user to Login.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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

public class XiuMiMa3 extends Base implements View.OnClickListener {
	/**
	 * yanzhen is the code input, while yanzhengma below is the button that requests a code.
	 */
	private EditText yanzhen, mima;
	private String mi;
	private Button button;
	private RadioButton fanh;
	private String vaild;
	private Dialog processDialog;
	private Button yanzhengma;
	private TextView phone;
	private String sphone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xiumima3);
		initView();
		// 取出透明状态栏
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
	}

	private void initView() {
		yanzhen = (EditText) findViewById(R.id.yzm);
		button = (Button) findViewById(R.id.next_button);
		mima = (EditText) findViewById(R.id.mima);
		fanh = (RadioButton) findViewById(R.id.fanh);
		yanzhengma = (Button) findViewById(R.id.yanzhengma);
		phone = (TextView) findViewById(R.id.pone);
		fanh.setOnClickListener(this);
		button.setOnClickListener(this);
		yanzhengma.setOnClickListener(this);
		// The displayed phone is read from stored preferences rather than typed, so no phone
		// validation happens on this screen.
		phone.setText(SPUtils.getphone(context));
		sphone = SPUtils.getphone(context);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			yanzhengYzm();
			break;
		case R.id.yanzhengma:
			Get();
			break;
		default:
			break;
		}
	}

	/**
	 * Ordered checks where the first failure focuses its field and stops: empty password, then
	 * length outside 6 to 20 (for example 5 fails and 6 passes), then empty code.
	 */
	private void yanzhengYzm() {
		mi = mima.getText().toString();
		if (mi == null || "".equals(mi)) {
			ToastUtils.showToast(this, "密码不能为空");
			mima.requestFocus();
		} else if (mi.length() < 6 || mi.length() > 20) {
			ToastUtils.showToast(this, "密码为6-20位字符");
			mima.requestFocus();
		} else {
			vaild = yanzhen.getText().toString();
			if (TextUtils.isEmpty(vaild)) {
				ToastUtils.showToast(context, "请输入验证码");
				yanzhen.requestFocus();
			} else {
				if (processDialog == null) {
					processDialog = ToastUtils.createLoadingDialog(context, "正在提交");
				}
				processDialog.show();
				String url = "https://app.example/v1/m/set/pwd.jhtml";
				RequestParams params = new RequestParams();
				// The token header identifies the account, so no phone is sent with the new
				// password and code.
				params.addHeader("token", SPUtils.gettoken(context));
				params.addBodyParameter("vaile", vaild);
				params.addBodyParameter("enpassword", mi);
				Config.utils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showToast(context, "服务器更新中");
						processDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(arg0.result, new TypeToken<ReturnData>() {
						}.getType());
						// Content 700 is tested before type: the MAIN_ACTIVITY broadcast goes out,
						// Login opens, SPUtils storage is cleared and this screen finishes.
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent intent1 = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent1);
							openActivity(Login.class);
							SPUtils.clear(context);
							processDialog.dismiss();
							finish();
						} else {
							if (response.getType().equals("SUCCESS")) {
								Intent intent = new Intent(context, SheZhi.class);
								// CLEAR_TOP plus SINGLE_TOP brings an existing SheZhi to the top
								// of the task, removes the screens above it, and delivers this
								// intent to that instance.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								processDialog.dismiss();
								ToastUtils.showToast(context, "修改密码成功");
							} else {
								ToastUtils.showToast(context, response.getContent());
								processDialog.dismiss();
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Requests a code with no input check because the phone comes from storage. processDialog is
	 * created lazily and shared with the submit request.
	 */
	private void Get() {
		if (processDialog == null) {
			processDialog = ToastUtils.createLoadingDialog(context, "正在提交");
		}
		processDialog.show();
		// 设置缓存时间
		Config.utils.configCurrentHttpCacheExpiry(100);
		String url = "https://app.example/v1/m/set/pwd.jhtml";
		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				ToastUtils.showToast(context, "服务器更新中");
				processDialog.dismiss();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Gson gson = new Gson();
				ReturnData response = gson.fromJson(arg0.result, new TypeToken<ReturnData>() {
				}.getType());
				if (response.getContent().equals("700")) {
					ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
					Intent intent1 = new Intent("MAIN_ACTIVITY");
					sendBroadcast(intent1);
					openActivity(Login.class);
					SPUtils.clear(context);
					processDialog.dismiss();
					finish();
				} else {
					if (response.getType().equals("SUCCESS")) {
						// The countdown starts only after a SUCCESS reply, so a failed request
						// leaves the button usable.
						captchatiem();
						processDialog.dismiss();
					} else {
						ToastUtils.showToast(context, response.getContent());
						processDialog.dismiss();
					}
				}
			}
		});
	}

	private void captchatiem() {
		// doInBackground publishes 60 down to 0, sleeping a second after each, about 61 seconds in
		// all. onProgressUpdate runs on the UI thread to show the remaining seconds and keep the
		// button disabled, and onPostExecute re-enables it with resend text.
		AsyncTask<Object, Integer, Object> task = new AsyncTask<Object, Integer, Object>() {
			@Override
			protected void onProgressUpdate(Integer... values) {
				yanzhengma.setText("已发送： " + values[0] + "秒");
				yanzhengma.setEnabled(false);
			}

			@Override
			protected void onPostExecute(Object result) {
				yanzhengma.setEnabled(true);
				yanzhengma.setText("重新发送");
			}

			@Override
			protected Object doInBackground(Object... params) {

				for (int i = 60; i >= 0; i--) {
					try {
						publishProgress(i);
						Thread.sleep(1000);
					} catch (Throwable e) {
						e.printStackTrace();
						break;
					}
				}
				return null;
			}
		};
		task.execute();
	}
}
