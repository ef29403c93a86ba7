package cn.jpush.android.data;

import android.content.Context;

import cn.jpush.android.util.LocalPrefs;

/** The record kept for an app pushed as an APK, by its package: report id, check value and target. */
public final class ApkRecords {
	public static String get(Context ctx, String pkg) {
		return LocalPrefs.get(ctx, "apk_" + pkg, (String) null);
	}
}
