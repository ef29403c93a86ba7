/*
 * Reads and writes preferences through the binder proxy held in Constants.RemoteStorage. It falls
 * back to LocalPrefs in this process only when that proxy is absent, which shows up as the
 * NullPointerException caught in each method. A RemoteException takes a different path: the write
 * is dropped, or the read returns defValue, and local storage is not touched.
 */
package cn.jpush.android.control;

import android.content.Context;
import android.os.RemoteException;

import cn.jpush.android.Constants;
import cn.jpush.android.util.JLog;
import cn.jpush.android.util.LocalPrefs;

public final class RemotePrefs {

	public static void putInt(Context ctx, String key, int value) {
		try {
			// 调用远程服务
			Constants.RemoteStorage.put(key, value);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,使用本地保存
			JLog.a();

			// The local write happens only on the null-proxy path; after a RemoteException the
			// value is stored nowhere.
			LocalPrefs.put(ctx, key, value);
		}
	}

	public static void putLong(Context ctx, String key, long value) {
		try {
			// 调用远程服务
			Constants.RemoteStorage.put(key, value);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,使用本地保存
			JLog.a();

			LocalPrefs.put(ctx, key, value);
		}
	}

	public static void putString(Context ctx, String key, String value) {
		try {
			// 调用远程服务
			Constants.RemoteStorage.put(key, value);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,使用本地保存
			JLog.a();

			LocalPrefs.put(ctx, key, value);
		}
	}

	public static void putBoolean(Context ctx, String key, boolean value) {
		try {
			// 调用远程服务
			Constants.RemoteStorage.put(key, value);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,使用本地保存
			JLog.a();

			LocalPrefs.put(ctx, key, value);
		}
	}

	/**
	 * Uses the same fallback order as the puts. For example, with no proxy, getInt(ctx, k, 5)
	 * returns what LocalPrefs holds for k, with 5 passed as its default.
	 */
	public static int getInt(Context ctx, String key, int defValue) {
		try {
			// 调用远程服务
			return Constants.RemoteStorage.get(key, defValue);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();

			// A failed remote read yields defValue, not a locally stored value, even when one
			// exists.
			return defValue;
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,从本地读取
			JLog.a();

			// Uses the same key as the fallback puts above, so values saved while no proxy was set
			// are read back here.
			return LocalPrefs.get(ctx, key, defValue);
		}
	}

	public static long getLong(Context ctx, String key, long defValue) {
		try {
			// 调用远程服务
			return Constants.RemoteStorage.get(key, defValue);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();

			return defValue;
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,从本地读取
			JLog.a();

			return LocalPrefs.get(ctx, key, defValue);
		}
	}

	public static String getString(Context ctx, String key, String defValue) {
		try {
			// 调用远程服务
			return Constants.RemoteStorage.get(key, defValue);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();

			return defValue;
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,从本地读取
			JLog.a();

			return LocalPrefs.get(ctx, key, defValue);
		}
	}

	public static boolean getBoolean(Context ctx, String key, boolean defValue) {
		try {
			// 调用远程服务
			return Constants.RemoteStorage.get(key, defValue);
		} catch (RemoteException e) {
			// 远程服务调用失败
			JLog.d();

			return defValue;
		} catch (NullPointerException nullPointer) {
			// 没有远程服务可用,从本地读取
			JLog.a();

			return LocalPrefs.get(ctx, key, defValue);
		}
	}

}
