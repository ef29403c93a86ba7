/*
 * Shows a payment-result screen for one order. onCreate reads the "id" extra. The back control
 * closes the screen, and next_button opens ZhiFuDingdanXq, passing that same id on.
 */
package com.Drarero.wanjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;

public class ZhiFuChenGong extends Base implements View.OnClickListener {
	private Button next_button;
	private RadioButton fanh;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhifuchenggong);
		
		// Read before initView so the id is already set when next_button is tapped; it is null if
		// the launching intent carried no "id" extra.
		id=getIntent().getStringExtra("id");
		initView();
		// 获取我的界面title的view
					View topView = findViewById(R.id.id_title);
					// 在 setContentView 之后调用的方法
					ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
	}

	private void initView() {
		next_button=(Button) findViewById(R.id.next_button);
		next_button.setOnClickListener(this);
		
		fanh=(RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
		break;
		case R.id.next_button:
			Intent	intent=new Intent(context,ZhiFuDingdanXq.class);
		// The id is forwarded unchanged because the detail screen builds its request URL from it.
		intent.putExtra("id", id);
		startActivity(intent);
			break;
		default:
			break;
		}
		
	}

}
