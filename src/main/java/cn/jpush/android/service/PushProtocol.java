package cn.jpush.android.service;

/**
 * The push protocol's calls on a connection handle (ConnectionTask.handle): the heartbeat and raw frames. They were
 * native; no library, wire format or server address is in the code, so ConnectionTask never opens a connection and
 * each call reports failure (-1): there is no handle to send on.
 */
public final class PushProtocol {
	public static int HbJPush(long connection, Long rid, int sid, long uid, short flag) {
		return -1;
	}

	public static int IMProtocol(long connection, byte[] frame, int flags) {
		return -1;
	}
}
