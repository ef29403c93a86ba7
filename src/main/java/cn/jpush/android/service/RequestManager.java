package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;

import cn.jpush.a.a.a.BasePacket;
import cn.jpush.a.a.a.JsonRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PushService's requests: each waits by request id until the server answers (7404) or it times out (7403).
 * Handing one to the handler (1009) sends it over the connection.
 */
public final class RequestManager {
	private static RequestManager instance;
	private final Handler handler;
	final Map<Long, BasePacket> waiting = new ConcurrentHashMap<>();

	private RequestManager(Handler handler) {
		this.handler = handler;
	}

	public static synchronized RequestManager get(Context ctx, Handler handler) {
		if (instance == null || instance.handler != handler) instance = new RequestManager(handler);
		return instance;
	}

	public void add(JsonRequest request) {
		waiting.put(request.header.rid, request);
		handler.sendMessage(handler.obtainMessage(1009, request));
	}

	/** Sends the request on the connection and starts its 10 s timeout; with no connection it is not sent. */
	public void send(long connection, BasePacket request) {
		if (connection == 0L) return;
		PushProtocol.IMProtocol(connection, request.toBytes(), 0);
		handler.sendMessageDelayed(handler.obtainMessage(7403, request.header.rid), 10000L);
	}

	/** Timed out. */
	public void onTimeout(Long rid) {
		waiting.remove(rid);
	}

	/** Answered. */
	public void onAnswer(Long rid) {
		waiting.remove(rid);
	}
}
