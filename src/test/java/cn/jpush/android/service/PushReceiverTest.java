package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PushReceiver's actions are hidden (its table z is blank): the empty action takes the first branch (z[27], a
 * restart of PushService after 500 ms); every other action is taken by the push-message prefix z[39] and stops
 * at its content extra z[31], which is blank as well.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void firstBranchRestartsPushServiceAfterHalfASecond() {
		new PushReceiver().onReceive(app, new Intent(""));
		assertNull(shadowOf(app).peekNextStartedService());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(new ComponentName(app, PushService.class), shadowOf(app).getNextStartedService().getComponent());
	}

	@Test
	public void anyOtherActionIsTakenAsAPushMessageWithoutContent() {
		new PushReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(app).peekNextStartedService());
		assertEquals(0, cn.jpush.android.control.Reports.pending.size());
	}
}
