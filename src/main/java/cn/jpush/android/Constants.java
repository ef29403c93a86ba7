package cn.jpush.android;

/** Values the SDK shares between its parts. */
public final class Constants {
	/** The prefs service of PushService once bound (JPushInterface.init binds it); null before. */
	public static IRemotePrefs RemoteStorage;

	/** The app key, read by PushService and the IM part. No source of it is in the code: it stays unset. */
	public static String APP_KEY;
}
