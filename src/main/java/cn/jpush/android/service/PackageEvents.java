package cn.jpush.android.service;

import org.json.JSONArray;

/** Package events for the report (Reports): each [package, 1 added / 0 removed]. */
public final class PackageEvents {
	public static JSONArray added(String pkg) {
		return new JSONArray().put(pkg).put(1);
	}

	public static JSONArray removed(String pkg) {
		return new JSONArray().put(pkg).put(0);
	}
}
