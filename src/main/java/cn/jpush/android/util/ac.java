package cn.jpush.android.util;

/** StringUtils under its short name. */
public final class ac {
	public static boolean a(String s) {
		return StringUtils.a(s);
	}
}
