/*
 * Stand-in for the pay SDK's API object (see WXAPIFactory): no payment is ever made; every request
 * comes back to the app's pay-result entry as not paid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class IWXAPI {

	static final String ERR_CODE = "_wxapi_errcode";
	/** The pay SDK's code for a payment that failed. */
	public static final int ERR_UNPAID = -1;

	private final Context context;

	IWXAPI(Context context) {
		this.context = context;
	}

	public boolean sendReq(BaseReq req) {
		if (context == null) {
			return false;
		}
		Intent result = new Intent();
		result.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
		result.putExtra(ERR_CODE, ERR_UNPAID);
		result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(result);
		return true;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(ERR_CODE)) {
			return false;
		}
		BaseResp resp = new BaseResp();
		resp.errCode = intent.getIntExtra(ERR_CODE, ERR_UNPAID);
		handler.onResp(resp);
		return true;
	}
}
