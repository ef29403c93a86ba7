package cn.jpush.android.service;

/** Push connection states: a connected, b disconnected. */
public enum ConnectionState {
	a, b
}
