package cn.jpush.android;

/** Values the SDK shares between its parts. */
public final class Constants {
	/** The prefs service of PushService once bound (JPushInterface.init binds it); null before. */
	public static IRemotePrefs RemoteStorage;

	/** The app key (the names the IM part reads it under); set by b_2.a. */
	public static String appKey;
	public static String APP_KEY;
}
