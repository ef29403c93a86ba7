package cn.jpush.android.util;

import android.util.Log;

/**
 * The SDK's logger. The calls without arguments are those whose text was stripped from the build: they log
 * nothing. Tagged calls go to android.util.Log; verbose, debug and info ones only in debug mode.
 */
public final class JLog {
	static boolean debug;

	public static void setDebug(boolean enabled) {
		debug = enabled;
	}

	public static void a() {}
	public static void b() {}
	public static void d() {}
	public static void e() {}
	public static void i() {}
	public static void trace() {}
	public static void verbose() {}
	public static void debug() {}
	public static void info() {}
	public static void warn() {}
	public static void error() {}
	public static void logFailure() {}
	public static void logException() {}

	public static void v(String tag, String msg) {
		if (debug) Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (debug) Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (debug) Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void warnTagged(String tag, String msg) {
		w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void logThrowable(String tag, String msg, Throwable th) {
		Log.e(tag, msg, th);
	}
}
