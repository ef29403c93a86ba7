package com.evvaza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 所有页面的基类
 */
public class Base extends Activity {

	protected Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	/** 打开页面 */
	public void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}
}
