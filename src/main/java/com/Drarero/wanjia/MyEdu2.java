/*
 * Shows the user's current credit amount and links to the bill, borrowing and progress screens.
 * onResume calls get each time the screen comes to the front, so the amount is refetched after
 * returning from JieKuan or the other screens; a SUCCESS reply updates the money label and stores
 * the value through SPUtils.setEdu.
 */
package com.Drarero.wanjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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

public class MyEdu2 extends Base implements View.OnClickListener {
	private RadioButton fanh;
	private RelativeLayout jiekuan;
	private RelativeLayout jindu;
	private RelativeLayout zangdan;
	private TextView money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myedu2);
		initView();

		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
	}

	private void get() {

		// Sets a 100 ms cache expiry on the shared Config.utils object so a GET repeated on a
		// later resume is not answered from an old cached reply; because the object is shared,
		// later requests from other screens also get this expiry.
		Config.utils.configCurrentHttpCacheExpiry(100);
		String url = "https://app.lender.example/v1/m/bill.jhtml";

		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url,
				params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showToast(context, "服务器更新中");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(arg0.result,new TypeToken<ReturnData>(){}.getType());
						// Same handling as in JieKuan: content "700" means the account is active
						// on another device, so MainActivity is finished by broadcast, Login
						// opened and preferences cleared; this screen shows no loading dialog.
						if (response.getContent().equals("700")){
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent intent = new Intent(MainActivity.TAB_MAIN);
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							finish();
						}else if (response.getType().equals("SUCCESS")) {
							money.setText(response.getContent());
							SPUtils.setEdu(context,response.getContent());
						}else {
							ToastUtils.showToast(context,response.getContent());
						}
					}
				});
	}

	private void initView() {
		money= (TextView) findViewById(R.id.money);
		jiekuan= (RelativeLayout) findViewById(R.id.jiekuan);
		jindu= (RelativeLayout) findViewById(R.id.jindu);
		zangdan= (RelativeLayout) findViewById(R.id.zangdan);
		fanh= (RadioButton) findViewById(R.id.fanh);

		fanh.setOnClickListener(this);
		jiekuan.setOnClickListener(this);
		jindu.setOnClickListener(this);
		zangdan.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.zangdan:
			openActivity(MyZangDan.class);
			break;
		case R.id.jiekuan:
			openActivity(JieKuan.class);
			break;
		case R.id.jindu:
			openActivity(MyEduJinDu.class);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		get();
	}
}
