package cn.jpush.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's prefs in this process. */
public final class LocalPrefs {
	private static final String FILE = "cn.jpush.android.prefs";

	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static void put(Context ctx, String key, boolean value) { prefs(ctx).edit().putBoolean(key, value).apply(); }
	public static void put(Context ctx, String key, int value) { prefs(ctx).edit().putInt(key, value).apply(); }
	public static void put(Context ctx, String key, long value) { prefs(ctx).edit().putLong(key, value).apply(); }
	public static void put(Context ctx, String key, String value) { prefs(ctx).edit().putString(key, value).apply(); }

	public static boolean get(Context ctx, String key, boolean defValue) { return prefs(ctx).getBoolean(key, defValue); }
	public static int get(Context ctx, String key, int defValue) { return prefs(ctx).getInt(key, defValue); }
	public static long get(Context ctx, String key, long defValue) { return prefs(ctx).getLong(key, defValue); }
	public static String get(Context ctx, String key, String defValue) { return prefs(ctx).getString(key, defValue); }
}
