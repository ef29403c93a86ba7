package cn.jpush.android.util;

public final class StringUtils {
	/** Null or empty. */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
