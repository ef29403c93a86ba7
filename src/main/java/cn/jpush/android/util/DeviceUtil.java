package cn.jpush.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/** What the SDK asks of the device. */
public final class DeviceUtil {
	public static boolean hasPermission(Context ctx, String permission) {
		return ctx.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** The platform's name of a telephony network type. */
	public static String getNetworkTypeName(int type) {
		return TelephonyManager.getNetworkTypeName(type);
	}

	/** The active network's type name, or "" with none. */
	public static String getNetworkInfo(Context ctx) {
		NetworkInfo info = ServiceHelper.activeNetwork(ctx);
		return info == null ? "" : info.getTypeName();
	}

	/** Wifi can be scanned: wifi is on or scanning is always available. */
	public static boolean isWifiScanAllowed(Context ctx) {
		WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi != null && (wifi.isWifiEnabled() || wifi.isScanAlwaysAvailable());
	}
}
