/*
 * Stand-in for the pay SDK (com.tencent.mm.sdk), a billing service that is not rebuilt here.
 * It answers unpaid: sendReq hands the app's pay-result entry (<package>.wxapi.WXPayEntryActivity)
 * a result whose errCode is not 0; handleIntent reads that result back and calls onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI(context);
	}
}
