/*
 * Shows the outcome of a payment returned through the IWXAPI. onCreate builds the API object and
 * hands it the launching intent, and onNewIntent does the same for an intent delivered to an
 * existing instance, so onResp is the one place that fills the two labels and the image. The next
 * button opens ZhiFuDingdanXq for the order id kept in SPUtils, and the radio button closes the
 * screen.
 */
package com.Drarero.wanjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;

public class ZhiFuShibian extends Base implements IWXAPIEventHandler,OnClickListener{
	private IWXAPI api;
	private TextView textView1, textView2;
	private ImageView imagzhifu;
	private String code;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.zhifushibain);
		initView();
		// Created after initView so that the views onResp writes to are already looked up when the
		// intent is handled on the next line.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(this.getIntent(), this);
		View Titlelayout = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, Titlelayout);
	}

	private Button next_button;
	private RadioButton fanh;
	private void initView() {
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		imagzhifu = (ImageView) findViewById(R.id.imagzhifu);
		next_button = (Button) findViewById(R.id.next_button);
		next_button.setOnClickListener(this);
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			Intent intent = new Intent(context, ZhiFuDingdanXq.class);
			intent.putExtra("id", SPUtils.getorderId(context));
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest result intent before that intent is
		// handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		code = String.valueOf(resp.errCode);
		// Only errCode 0 is treated as success; every other value, negative or positive, takes the
		// failure branch and its image.
		if (resp.errCode == 0) {
			textView1.setText("支付成功");
			textView2.setText("支付成功");
			imagzhifu.setBackgroundResource(R.drawable.zhifuchenggong);
		} else {
			textView1.setText("支付失败");
			textView2.setText("支付失败");
			imagzhifu.setBackgroundResource(R.drawable.zhifushibai);
		}
	}
}
