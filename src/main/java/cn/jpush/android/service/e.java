package cn.jpush.android.service;

import org.json.JSONArray;

/** Package events for the report (a.i): a added, b removed; each [package, 1 added / 0 removed]. */
public final class e {
	public static JSONArray a(String pkg) {
		return new JSONArray().put(pkg).put(1);
	}

	public static JSONArray b(String pkg) {
		return new JSONArray().put(pkg).put(0);
	}
}
