/*
 * Shows a screen with a back button and a next button. Next opens MainActivity with the extra tab
 * set to one, broadcasts MAIN_ACTIVITY and closes this screen.
 */
package com.Drarero.wanjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;

public class ShoppGuang extends Base implements OnClickListener {
	private RelativeLayout button;
	private RadioButton fanh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shoppguang);
		initView();
		View v = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, v);

	}

	private void initView() {
		button = (RelativeLayout) findViewById(R.id.next_button);
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
		button.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		// MainActivity is started before the broadcast goes out. This activity then finishes, so
		// it is not left on the back stack.
		case R.id.next_button:
			Intent intents = new Intent(context, MainActivity.class);
			intents.putExtra("tab", "one");
			startActivity(intents);
			Intent intent = new Intent("MAIN_ACTIVITY");
			sendBroadcast(intent);
			finish();
			break;
		}

	}
}
