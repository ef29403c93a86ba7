/* Stand-in for the pay SDK's result (see com.tencent.mm.sdk.openapi.WXAPIFactory): errCode 0 means paid. */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	public int errCode;
}
