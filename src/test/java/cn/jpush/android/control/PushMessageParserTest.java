package cn.jpush.android.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.data.PushAction;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payload keys (strings) are hidden: no key of a message is found, so each field keeps its default. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageParserTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void clear() {
		Reports.pending.clear();
	}

	@Test
	public void parsesAMessageWithTheGivenIdsAndDefaults() {
		PushAction action = PushMessageParser.parseMessage(app, "{\"x\":1}", "key", "ch", "m1");
		assertEquals("m1", action.msgId);
		assertEquals("key", action.appKey);
		assertEquals("ch", action.channel);
		assertEquals(3, action.type);
		assertFalse(action.enabled);
		assertEquals(1, action.json.optInt("x"));
		assertTrue(Reports.pending.isEmpty());
	}

	@Test
	public void unreadableOrEmptyMessagesAreReportedAs996() {
		assertNull(PushMessageParser.parseMessage(app, "{not json", "key", "ch", "m1"));
		assertNull(PushMessageParser.parseMessage(app, "", "key", "ch", "m1"));
		assertEquals(2, Reports.pending.size());
		assertEquals(996, Reports.pending.peek().optInt(1));
	}

	@Test
	public void processingReportsOtherTypesAndStopsAtTheHiddenNotificationKey() {
		PushAction action = PushMessageParser.parseMessage(app, "{}", "key", "ch", "m2");
		action.type = 5;
		PushMessageParser.processMessage(app, action);
		JSONArray report = Reports.pending.poll();
		assertEquals("m2", report.optString(0));
		assertEquals(996, report.optInt(1));

		action.type = 4;
		PushMessageParser.processMessage(app, action);
		assertTrue(Reports.pending.isEmpty());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
	}
}
