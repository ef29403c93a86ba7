package cn.jpush.android.util;

import android.util.Log;

/** The SDK's second log. The no-argument calls are what is left where the messages were stripped. */
public final class t {
    private t() {
    }

    public static void b() {
    }

    public static void d() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
