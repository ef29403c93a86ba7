package cn.jpush.im.android;

import android.content.Context;

/** The application context the IM SDK works with. */
public final class ImApplication {
    public static Context appContext;

    private ImApplication() {
    }
}
