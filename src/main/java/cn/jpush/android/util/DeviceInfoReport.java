package cn.jpush.android.util;

import android.content.Context;
import android.os.Build;

import cn.jpush.android.Configs;

import org.json.JSONArray;

/** The device-info report: model, maker, Android release and SDK level. */
public final class DeviceInfoReport {
	public static void add(Context ctx) {
		cn.jpush.android.control.Reports.add(ctx, new JSONArray().put(Build.MODEL).put(Build.MANUFACTURER).put(Build.VERSION.RELEASE).put(Build.VERSION.SDK_INT));
		Configs.reported(ctx, "report_device_info");
	}
}
