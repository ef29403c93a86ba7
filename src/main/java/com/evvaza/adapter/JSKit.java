/*
 * Wraps a ShagPin activity so that a given message can be shown on it as a short toast.
 */
package com.evvaza.adapter;

import android.widget.Toast;

import com.Drarero.wanjia.ShagPin;

public class JSKit {
	private final ShagPin activity;

	public JSKit(ShagPin activity) {
		this.activity = activity;
	}

	public void showMsg(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
