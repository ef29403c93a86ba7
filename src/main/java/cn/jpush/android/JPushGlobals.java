package cn.jpush.android;

/** The app key as the IM part reads it; set by b_2.a together with Constants. */
public final class JPushGlobals {
	public static String appKey;
}
