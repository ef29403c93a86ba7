package cn.jpush.im.android.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import cn.jpush.im.android.SdkEnvironment;
import cn.jpush.im.android.SdkState;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;
import cn.jpush.im.android.cache.ConversationCache;
import cn.jpush.im.android.common.NotificationHelper;
import cn.jpush.im.android.database.DatabaseManager;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.RequestTracker;
import cn.jpush.im.android.proto.ImMessages2;
import cn.jpush.im.android.storage.GroupInfoStorage;
import cn.jpush.im.android.util.MessageFactory;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.CallbackDispatcher.CallbackType;
import cn.jpush.im.android.utils.Json;

/**
 * The conversation and message jobs. Each runs up to the first hidden name it needs: the user table
 * (UserDao), the conversation table (ConversationDao), the message table's columns (MessageStorage),
 * the notification service name (NotificationHelper).
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationImplTest {

	@After
	public void reset() {
		SdkEnvironment.instance = null;
		SdkState.setUserId(0);
	}

	/** Signs user 42 in on a database at the current version holding a message table "k" of the test's own. */
	private static SQLiteDatabase signIn() {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("42"), null);
		d.execSQL("CREATE TABLE k (id INTEGER PRIMARY KEY, body TEXT)");
		d.setVersion(8);
		d.close();
		SdkEnvironment.init(context);
		SdkState.setUserId(42);
		DatabaseManager.switchUser(42, null);
		return SQLiteDatabase.openDatabase(context.getDatabasePath("42").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** A group conversation over table "k", as ConversationDao reads one from its row. */
	private static ConversationImpl group(long id) {
		InternalGroupInfo g = new InternalGroupInfo();
		g.setGroupId(id);
		g.setGroupName("team");
		GroupInfoStorage.saveGroupInfo(g);
		ConversationImpl c = new ConversationImpl();
		c.setConversationType(ConversationType.group);
		c.setTargetId(String.valueOf(id));
		c.setConversationKey("k");
		return c;
	}

	interface Job {
		void run() throws Exception;
	}

	private static void assertStopsAt(String method, Job job) throws Exception {
		try {
			job.run();
			fail("ran past the blank");
		} catch (RuntimeException e) {
			for (StackTraceElement s : e.getStackTrace()) {
				if ((s.getClassName() + "." + s.getMethodName()).endsWith(method)) {
					return;
				}
			}
			throw e;
		}
	}

	@Test
	public void nothingRunsBeforeSignIn() throws Exception {
		ConversationImpl c = new ConversationImpl();
		assertNull(c.createSendTextMessage("hi"));
		assertNull(c.getAllMessage());
		assertFalse(c.setUnReadMessageCnt(1));
		assertNull(ConversationCache.getInstance().getOrCreateConversation(ConversationType.single, "bob", "key"));
	}

	@Test
	public void createConversationStopsAtTheConversationTable() throws Exception {
		signIn();
		assertStopsAt("ConversationDao.findConversation", () -> ConversationCache.getInstance().createSingleConversation("bob", "key"));
		assertStopsAt("ConversationDao.findConversation", () -> ConversationCache.getInstance().createGroupConversation(5, "team"));
	}

	@Test
	public void createMessageOfEachKindStopsAtTheSignedInUser() throws Exception {
		signIn();
		final ConversationImpl c = group(1);
		File image = File.createTempFile("img", ".png");
		assertStopsAt("UserDao.queryUser", () -> c.createSendTextMessage("hi"));
		assertStopsAt("UserDao.queryUser", () -> c.createLocationMessage(1.5, 2.5, 10, "here"));
		assertStopsAt("UserDao.queryUser", () -> c.createSendCustomMessage(Collections.singletonMap("a", "b")));
		assertStopsAt("UserDao.queryUser", () -> c.createSendImageMessage(image));
		assertStopsAt("UserDao.queryUser", () -> c.createSendVoiceMessage(image, 3));
		assertStopsAt("UserDao.queryUser", () -> c.createSendFileMessage(image, "a.png"));
		try {
			c.createSendImageMessage(new File(image.getPath() + ".gone"));
			fail();
		} catch (FileNotFoundException expected) {
		}
		RandomAccessFile big = new RandomAccessFile(image, "rw");
		big.setLength(FileContent.MAX_FILE_SIZE + 1);
		big.close();
		try {
			c.createSendFileMessage(image, "big");
			fail();
		} catch (JMFileSizeExceedException expected) {
		}
	}

	@Test
	public void receiveMessageStopsAtTheMessageColumns() throws Exception {
		signIn();
		final ConversationImpl c = group(2);
		assertStopsAt("MessageStorage.insertMessage", () -> c.receiveMessage(ContentType.text, new TextContent("yo"), "Bob",
				"bob", "key", 0, 0, "9"));
		assertNull(c.receiveMessage(ContentType.text, null, "Bob", "bob", "key", 0, 0, "9"));
	}

	@Test
	public void listGetUpdateDeleteMessages() throws Exception {
		SQLiteDatabase d = signIn();
		ConversationImpl c = group(3);
		assertTrue(c.getAllMessage().isEmpty());
		assertTrue(c.getMessagesFromNewest(0, 5).isEmpty());
		assertNull(c.getMessage(1));
		d.execSQL("INSERT INTO k (body) VALUES ('x')");
		assertStopsAt("MessageStorage.read", c::getAllMessage);
		InternalMessage m = new InternalMessage(MessageDirect.receive, ContentType.text, new TextContent("a"), "bob", "key",
				"Bob", "3", "", "team", ConversationType.group);
		m.setId(1);
		assertFalse(c.updateMessageStatus(m, MessageStatus.receive_success));
		assertSame(MessageStatus.receive_success, m.getStatus());
		assertFalse(c.updateMessageExtra(m, "k", "v"));
		assertEquals("v", m.getContent().getStringExtra("k"));
		assertFalse(c.deleteMessage(1));
		assertStopsAt("NotificationHelper.cancelNotification", c::deleteAllMessage);
		assertTrue(c.getAllMessage().isEmpty());
	}

	@Test
	public void unreadCount() throws Exception {
		signIn();
		final ConversationImpl c = group(4);
		assertFalse(c.setUnReadMessageCnt(-1));
		assertStopsAt("ConversationDao.findConversation", () -> c.setUnReadMessageCnt(3));
		assertStopsAt("ConversationDao.findConversation", c::refreshConversationSummary);
		assertStopsAt("NotificationHelper.cancelNotification", c::resetUnreadCount);
		assertEquals(0, c.getUnReadMsgCnt());
	}

	@Test
	public void targetInfo() throws Exception {
		signIn();
		assertEquals("team", ((InternalGroupInfo) group(6).getTargetInfo()).getGroupName());
		ConversationImpl unknown = new ConversationImpl();
		unknown.setConversationType(ConversationType.group);
		unknown.setTargetId("66");
		assertEquals(66, ((InternalGroupInfo) unknown.getTargetInfo()).getGroupID());
		assertFalse("the lookup is in flight", RequestTracker.track("66", "", CallbackType.GET_GROUP_INFO));
		InternalGroupInfo fetched = new InternalGroupInfo();
		fetched.setGroupId(66);
		GroupInfoStorage.saveGroupInfo(fetched);
		CallbackDispatcher.finishOperation("66", "", CallbackType.GET_GROUP_INFO, 0, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertSame("the answer refreshes the target", fetched, unknown.getTargetInfo());
		final ConversationImpl single = new ConversationImpl();
		single.setConversationType(ConversationType.single);
		single.setTargetId("bob");
		assertStopsAt("UserDao.queryUser", single::getTargetInfo);
	}

	public static class Events {
		MessageEvent last;

		@Subscribe
		public void onEvent(MessageEvent e) {
			last = e;
		}
	}

	@Test
	public void newMessageNotification() throws Exception {
		signIn();
		NotificationHelper helper = NotificationHelper.getInstance(RuntimeEnvironment.getApplication());
		helper.dispatchMessage(ImMessages2.Item.newBuilder().build());
		helper.startProcessing();
		String json = "{\"contentType\":\"text\",\"targetType\":\"group\",\"targetID\":\"8\",\"fromID\":\"bob\","
				+ "\"fromAppKey\":\"key\",\"content\":{\"text\":\"hi\"}}";
		assertStopsAt("ConversationDao.findConversation", () -> MessageFactory.createMessage(json, 1, 0));
		assertNull(MessageFactory.createMessage("{\"contentType\":\"video\",\"targetType\":\"group\",\"content\":{}}", 1, 0));
		Events events = new Events();
		EventBus.getDefault().register(events);
		InternalMessage m = new InternalMessage(MessageDirect.receive, ContentType.text, new TextContent("a"), "bob", "key",
				"Bob", "8", "", "team", ConversationType.group);
		NotificationHelper.postMessageEvent(m);
		EventBus.getDefault().unregister(events);
		assertSame(m, events.last.getMessage());
		assertStopsAt("NotificationHelper.cancelNotification", () -> helper.cancelNotification("8", ""));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aFailedDownloadLeavesTheMessageFailed() throws Exception {
		signIn();
		Field cached = ConversationCache.class.getDeclaredField("conversations");
		cached.setAccessible(true);
		((Map<String, ConversationImpl>) cached.get(ConversationCache.getInstance())).put("9", group(9));
		InternalMessage m = new InternalMessage(MessageDirect.receive, ContentType.image, null, "bob", "key",
				"Bob", "9", "", "team", ConversationType.group);
		Constructor<?> listener = Class.forName(NotificationHelper.class.getName() + "$DownloadCompleteListener")
				.getDeclaredConstructor(NotificationHelper.class, Context.class, InternalMessage.class);
		listener.setAccessible(true);
		Context context = RuntimeEnvironment.getApplication();
		DownloadCompletionCallback done = (DownloadCompletionCallback) listener.newInstance(NotificationHelper.getInstance(context), context, m);
		assertStopsAt("ConversationDao.findConversation", () -> done.onComplete(1, "failed", null));
		assertSame(MessageStatus.receive_fail, m.getStatus());
	}

	@Test
	public void contentIsStoredAsJsonAndReadBackByKind() throws Exception {
		TextContent t = new TextContent("hello");
		t.setStringExtra("k", "v");
		TextContent back = (TextContent) MessageFactory.contentFromJson(ContentType.text, Json.toJson(t));
		assertEquals("hello", back.getText());
		assertEquals("v", back.getStringExtra("k"));
		assertSame(ContentType.text, back.getContentType());
	}

	@Test
	public void groupMembers() throws Exception {
		InternalGroupInfo g = new InternalGroupInfo();
		g.setMemberIds(Arrays.asList(1L, 2L));
		InternalUserInfo bob = new InternalUserInfo();
		bob.setUserId(2);
		bob.setUserName("bob");
		InternalUserInfo stranger = new InternalUserInfo();
		stranger.setUserId(3);
		stranger.setUserName("eve");
		g.addMemberInfo(bob);
		g.addMemberInfo(stranger);
		assertSame(bob, g.getGroupMemberInfo("bob", null));
		assertNull(g.getGroupMemberInfo("eve", null));
		g.removeMemberIds(Collections.singletonList(2L));
		g.refreshMemberInfo();
		assertNull(g.getGroupMemberInfo("bob", null));
		assertEquals(Collections.singletonList(1L), g.getMemberIds());
	}

	@Test
	public void listDeleteAndUpdateConversationsStopAtTheConversationTable() throws Exception {
		signIn();
		ConversationCache cache = ConversationCache.getInstance();
		assertStopsAt("ConversationDao.getConversationCount", () -> cache.getConversations(true));
		assertStopsAt("ConversationDao.deleteConversation", () -> cache.deleteSingleConversation("bob", "key"));
		assertStopsAt("ConversationDao.updateConversationSync", () -> cache.updateConversationText(ConversationType.single, "bob", "key", "t"));
		assertFalse("no such group cached", cache.addGroupMembers(5, Arrays.asList(1L)));
	}
}
