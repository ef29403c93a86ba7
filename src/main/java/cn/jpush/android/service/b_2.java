package cn.jpush.android.service;

/** The network as PushReceiver last heard of it. */
public final class b_2 {
	public static boolean b;
}
