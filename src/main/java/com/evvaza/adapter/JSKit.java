package com.evvaza.adapter;

import android.widget.Toast;

import com.Drarero.wanjia.ShagPin;

public class JSKit {
	private final ShagPin ma;

	public JSKit(ShagPin ma) {
		this.ma = ma;
	}

	public void showMsg(String msg) {
		Toast.makeText(ma, msg, Toast.LENGTH_SHORT).show();
	}
}
