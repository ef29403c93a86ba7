package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The push connection task PushService runs on its executor: connect, log in, read. The server's address and
 * protocol are not in the code (and the bundle key under which PushService reads a connection id,
 * ServiceHandler.STRINGS[0], is hidden), so it reports a connection error (7306) and ends without a handle.
 */
public final class ConnectionTask implements Runnable {
	/** The connection handle; 0 = none. */
	public static final AtomicLong handle = new AtomicLong(0L);
	/** A login or heartbeat is under way. */
	public static final AtomicBoolean busy = new AtomicBoolean(false);
	private final Handler handler;

	public ConnectionTask(Context ctx, Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendMessage(handler.obtainMessage(7306, 0, -1));
	}

	/** Closes the connection. */
	public void a() {
		handle.set(0L);
		busy.set(false);
	}
}
