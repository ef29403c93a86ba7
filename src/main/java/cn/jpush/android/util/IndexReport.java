package cn.jpush.android.util;

import android.content.Context;

import cn.jpush.android.Configs;

import org.json.JSONArray;

/** The index report: the app's package and version. */
public final class IndexReport {
	public static void add(Context ctx) {
		try {
			cn.jpush.android.control.Reports.add(ctx, new JSONArray().put(ctx.getPackageName())
					.put(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName));
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			t.d();
		}
		Configs.reported(ctx, "report_index");
	}
}
