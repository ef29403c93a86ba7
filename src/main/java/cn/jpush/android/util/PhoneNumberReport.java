package cn.jpush.android.util;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.jpush.android.Configs;

import org.json.JSONArray;

/** The phone-number report, where the app may read it. */
public final class PhoneNumberReport {
	public static void add(Context ctx) {
		if (!DeviceUtil.hasPermission(ctx, Manifest.permission.READ_PHONE_STATE)) return;
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		String number = tm == null ? null : tm.getLine1Number();
		if (!StringUtils.isEmpty(number)) cn.jpush.android.control.Reports.add(ctx, new JSONArray().put(number));
		Configs.reported(ctx, "report_phone_number");
	}
}
