package cn.jpush.android.service;

/** The network as PushReceiver last heard of it. */
public final class NetworkState {
	public static boolean connected;
}
