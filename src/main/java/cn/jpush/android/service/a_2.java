package cn.jpush.android.service;

/** Push connection states: a connected, b disconnected. */
public enum a_2 {
	a, b
}
