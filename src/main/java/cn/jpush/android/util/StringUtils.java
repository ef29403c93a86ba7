package cn.jpush.android.util;

public final class StringUtils {
	/** Null or empty. */
	public static boolean a(String s) {
		return s == null || s.length() == 0;
	}
}
