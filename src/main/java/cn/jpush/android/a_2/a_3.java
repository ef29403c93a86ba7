package cn.jpush.android.a_2;

import cn.jpush.android.IRemotePrefs;

/** The Binder PushService hands out on bind: the prefs service's base. */
public abstract class a_3 extends IRemotePrefs.PrefsStub {
}
