package cn.jpush.im.android;

import android.content.Context;

/** The IM SDK's environment: {@link #instance} is set once the SDK is initialised. */
public final class SdkEnvironment {
    public static volatile SdkEnvironment instance;

    private SdkEnvironment() {
    }

    public static synchronized void init(Context context) {
        ImApplication.appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new SdkEnvironment();
        }
    }
}
