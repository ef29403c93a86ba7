package com.evvaza.Login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Drarero.wanjia.R;
import com.Drarero.wanjia.XieYi;
import com.Drarero.wanjia.XiuMiMa;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.model.ReturnData;
import com.evvaza.model.UserModel;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

/**
 * 登录
 */
public class Login extends Base implements OnClickListener {

	private EditText zanghao;
	private EditText mima;
	private Dialog processDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
		zanghao = (EditText) findViewById(R.id.zanghao);
		mima = (EditText) findViewById(R.id.mima);
		((Button) findViewById(R.id.next_button)).setOnClickListener(this);
		((TextView) findViewById(R.id.wangji)).setOnClickListener(this);
		((TextView) findViewById(R.id.xieyi)).setOnClickListener(this);
		((RadioButton) findViewById(R.id.fanh)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.wangji:
			openActivity(XiuMiMa.class);
			break;
		case R.id.xieyi:
			openActivity(XieYi.class);
			break;
		case R.id.next_button:
			String phone = zanghao.getText().toString().trim();
			String password = mima.getText().toString().trim();
			if (phone.equals("") || password.equals("")) {
				ToastUtils.showToast(context, "请输入账号和密码");
			} else {
				login(phone, password);
			}
			break;
		}
	}

	private void login(String phone, String password) {
		if (processDialog == null)
			processDialog = ToastUtils.createLoadingDialog(context, "正在登录");
		processDialog.show();
		String url = "https://app.example/v1/login.jhtml";
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("enpassword", password);
		Config.utils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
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
				if (response.getType().equals("SUCCESS")) {
					UserModel user = gson.fromJson(response.getContent(), new TypeToken<UserModel>() {
					}.getType());
					SPUtils.settoken(context, user.getToken());
					SPUtils.setphone(context, user.getPhone());
					SPUtils.setusername(context, user.getName());
					SPUtils.setamount(context, user.getAmount());
					SPUtils.setisQuoat(context, user.getIsQuoat());
					SPUtils.setEdu(context, user.getEdu());
					ToastUtils.showToast(context, "登录成功");
					finish();
				} else {
					ToastUtils.showToast(context, response.getContent());
				}
			}
		});
	}
}
