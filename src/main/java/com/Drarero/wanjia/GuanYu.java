/*
 * Shows a static about page whose only wired control is the back button, which closes the screen.
 */
package com.Drarero.wanjia;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RadioButton;

import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;

public class GuanYu extends Base implements OnClickListener {
	private RadioButton fanh;//返回键
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.guanyu);
		initView();
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(
				this, topView);
	}
	private void initView(){
		fanh=(RadioButton) findViewById(R.id.fanh);
		// Only the back button gets this listener, so among the switch cases only the back case is
		// reached from this screen.
		fanh.setOnClickListener(this);
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.fanh://返回
			finish();
			break;
		// Opens ZiLiao2 when a view with this id is routed to this listener.
		case R.id.next_button:
			openActivity(ZiLiao2.class);
			break;
		}
	}
}
