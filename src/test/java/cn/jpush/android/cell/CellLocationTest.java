package cn.jpush.android.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import cn.jpush.android.control.Reports;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On a phone with a GSM cell and all permissions granted, the collectors still see nothing: the permission and
 * system-service names they ask for are hidden (blank).
 */
@RunWith(RobolectricTestRunner.class)
public class CellLocationTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void phone() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
		GsmCellLocation cell = new GsmCellLocation();
		cell.fillInNotifierBundle(new Bundle());
		cell.setLacAndCid(10, 20);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCellLocation(cell);
		Reports.pending.clear();
	}

	@Test
	public void cellAndLocationReadersStopAtTheHiddenNames() {
		CellCollector cells = new CellCollector(app);
		assertNull(cells.collectCells());
		assertNull(cells.getCdmaCellsJson());
		assertFalse(cells.isGsmFound());

		LocationProvider location = new LocationProvider(app);
		assertFalse(location.isProviderEnabled());
		location.requestUpdates();
		assertNull(location.getLocationText());
	}

	@Test
	public void lbsReportCollectsOnceAndReportsWhatItGot() {
		Reports.location(app, "lbs", false, false);
		JSONArray report = Reports.pending.poll();
		assertEquals("lbs", report.optString(0));
		assertNull(report.opt(1));
		assertNull(report.opt(2));
		assertEquals("", report.optString(3));
	}
}
