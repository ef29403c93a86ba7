package cn.jpush.android.util;

import android.util.Log;

/** The SDK's log. The no-argument calls are what is left where the messages were stripped. */
public final class JLog {
    private JLog() {
    }

    public static void debug() {
    }

    public static void trace() {
    }

    public static void d() {
    }

    public static void i() {
    }

    public static void e() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
