package cn.jpush.im.android;

/**
 * Settings for all conversations. No disturb: 1 = on. Notification flag: 0 none, 1 sound and
 * vibration, 2 vibration, 3 sound, 4 silent.
 */
public final class GlobalConfig {
    private static volatile int noDisturbGlobal;
    private static volatile int notificationFlag = 1;

    private GlobalConfig() {
    }

    public static int getNoDisturbGlobal() {
        return noDisturbGlobal;
    }

    public static int getNotificationFlag() {
        return notificationFlag;
    }
}
