package cn.jpush.im.android;

/** The signed-in user and the server time last heard from the server. */
public final class SdkState {
    private static volatile long userId;
    private static long serverTimeAtSync;
    private static long localTimeAtSync;

    private SdkState() {
    }

    public static long getUserId() {
        return userId;
    }

    public static void setUserId(long id) {
        userId = id;
    }

    public static boolean hasContext() {
        return ImApplication.appContext != null;
    }

    /** Records the server's time as of now on this device. */
    public static synchronized void setServerTime(long serverTime) {
        serverTimeAtSync = serverTime;
        localTimeAtSync = System.currentTimeMillis();
    }

    public static synchronized long getServerTime() {
        return serverTimeAtSync;
    }

    public static synchronized long getServerTimeAtSync() {
        return serverTimeAtSync;
    }

    public static synchronized long getLocalTimeAtSync() {
        return localTimeAtSync;
    }
}
