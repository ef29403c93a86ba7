/*
 * Shows the credit amount passed in the "edu" extra with a yuan sign and lets the user go back or
 * move on to MyEdu2.
 */
package com.Drarero.wanjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;

public class MyEdu extends Base implements View.OnClickListener{
	private RadioButton fanh;
	private Button button;
	private TextView mony;
	private String edu;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myedu);
		// Read before initView, which puts it into the mony label.
		edu = getIntent().getStringExtra("edu");

		initView();

		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);



	}

	private void initView() {
		button= (Button) findViewById(R.id.next_button);
		fanh= (RadioButton) findViewById(R.id.fanh);
		mony= (TextView) findViewById(R.id.mony);

		mony.setText("￥"+edu);

		fanh.setOnClickListener(this);
		button.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			Intent intent=new Intent(context,MyEdu2.class);
			startActivity(intent);
			// Finishing after starting MyEdu2 replaces this screen, so back from MyEdu2 does not
			// return here.
			finish();
			break;

		default:
			break;
		}

	}

}
