package com.Drarero.wanjia;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import device.Device;
import server.Backend;

/** The app on the device stand-in, against a fresh backend stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected Backend backend;
	protected Device device = new Device();

	@Before
	public void startBackend() throws Exception {
		backend = server.Main.start(0);
		System.setProperty("server", "http://127.0.0.1:" + backend.port());
	}

	@After
	public void stopBackend() {
		backend.stop();
		System.clearProperty("server");
	}

	/** Starts an activity as the device would, and lets it settle. */
	protected Activity open(Class<? extends Activity> cls) throws Exception {
		return open(new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	protected Activity open(Intent intent) throws Exception {
		device.launch(intent);
		device.settle();
		return device.top();
	}

	/** Device commands (tap, type, back, alert ...), each followed by settling. */
	protected void run(String... commands) throws Exception {
		for (String c : commands) {
			device.command(c);
			device.settle();
		}
	}

	/** Logs in through the Login screen. */
	protected void login(String phone, String password) throws Exception {
		open(com.evvaza.Login.Login.class);
		run("type zanghao " + phone, "type mima " + password, "tap next_button");
	}

	protected String text(String id) {
		return ((TextView) device.find(id, 0)).getText().toString();
	}

	protected boolean shown(String id) {
		try {
			return device.find(id, 0).getVisibility() == View.VISIBLE;
		} catch (IllegalArgumentException none) {
			return false;
		}
	}

	protected void assertTop(Class<? extends Activity> cls) {
		assertEquals(cls, device.top().getClass());
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
