package cn.jpush.android.control;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.jpush.android.Configs;
import cn.jpush.android.cell.LocationCollector;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;

/**
 * The reports for the server: action reports (message id, code), package events, user apps and location. They
 * wait in pending until the push connection sends them; its wire format is not in the code.
 */
public final class Reports {
	public static final Queue<JSONArray> pending = new ConcurrentLinkedQueue<>();

	public static void action(String msgId, int code, Context ctx) {
		pending.add(new JSONArray().put(msgId).put(code));
	}

	public static void add(Context ctx, JSONArray report) {
		if (report != null) pending.add(report);
	}

	/** Reports the given app list, or with null the packages installed now. */
	public static void userApps(Context ctx, String apps) {
		JSONArray report = new JSONArray();
		if (apps != null) {
			report.put(apps);
		} else {
			for (PackageInfo info : ctx.getPackageManager().getInstalledPackages(0)) report.put(info.packageName);
			Configs.reported(ctx, "report_user_apps");
		}
		pending.add(report);
	}

	/** Collects cells, wifi and location once and reports them. */
	public static void location(final Context ctx, String name, boolean forceScan, boolean cellOnly) {
		new LocationCollector(ctx, name, forceScan, cellOnly) {
			@Override
			public void onScanComplete() {
				stop();
				pending.add(new JSONArray().put(name).put(getCellData()).put(getWifiData()).put(getLocationText()));
				Configs.reported(ctx, "report_lbs");
			}
		}.start();
	}
}
