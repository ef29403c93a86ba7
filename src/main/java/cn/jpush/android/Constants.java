package cn.jpush.android;

/** Values of the SDK that the IM part reads. */
public final class Constants {
    /** The application's key, set when the SDK starts. */
    public static String APP_KEY;

    private Constants() {
    }
}
