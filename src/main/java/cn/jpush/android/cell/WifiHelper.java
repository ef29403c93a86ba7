package cn.jpush.android.cell;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

import org.json.JSONArray;

/** The wifi side of LocationCollector. */
final class WifiHelper {
	private final WifiManager wifiManager;

	WifiHelper(Context ctx) {
		wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	WifiManager getWifiManager() {
		return wifiManager;
	}

	boolean isWifiAvailable() {
		return wifiManager != null && wifiManager.isWifiEnabled();
	}

	/** The last scan's networks, each [BSSID, SSID, level in dBm]. */
	JSONArray getScanResultsJson() {
		JSONArray array = new JSONArray();
		List<ScanResult> results = wifiManager.getScanResults();
		if (results != null) {
			for (ScanResult result : results) array.put(new JSONArray().put(result.BSSID).put(result.SSID).put(result.level));
		}
		return array;
	}
}
