package cn.jpush.android.util;

/** The logger under its short name: a verbose, b debug, c info, d warn, e error. It hands on to JLog. */
public final class t {
	public static void a() {}
	public static void b() {}
	public static void c() {}
	public static void d() {}
	public static void e() {}

	public static void a(String tag, String msg) {
		JLog.v(tag, msg);
	}

	public static void b(String tag, String msg) {
		JLog.d(tag, msg);
	}

	public static void c(String tag, String msg) {
		JLog.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		JLog.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		JLog.e(tag, msg);
	}
}
