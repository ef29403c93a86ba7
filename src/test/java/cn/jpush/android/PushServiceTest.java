package cn.jpush.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.control.PrefsService;
import cn.jpush.android.service.PushService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The push SDK's start: JPushInterface.init, then PushService's create and start. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void unbind() {
		Constants.RemoteStorage = null;
	}

	@Test
	public void initStartsPushServiceWhichComesUpAndBindsItsPrefs() {
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		JPushInterface.setDebugMode(true);
		JPushInterface.init(app);

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(new ComponentName(app, PushService.class), started.getComponent());

		ServiceController<PushService> controller = Robolectric.buildService(PushService.class, started);
		// the host hands out what PushService.onBind gives: its prefs Binder
		PrefsService prefs = new PrefsService(app);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), prefs);
		PushService service = controller.create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertTrue(b_2.serviceRunning);
		assertFalse(shadowOf(service).isStoppedBySelf());
		assertNotNull(Constants.RemoteStorage);
		assertSame(prefs, Constants.RemoteStorage);
		assertTrue(service.onBind(started) instanceof PrefsService);
		controller.destroy();
		assertFalse(b_2.serviceRunning);
	}

	@Test
	public void withoutNetworkPermissionsTheServiceStopsItself() {
		PushService service = Robolectric.buildService(PushService.class).create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
