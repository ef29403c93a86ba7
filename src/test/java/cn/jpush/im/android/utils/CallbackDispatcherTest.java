package cn.jpush.im.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.SdkEnvironment;
import cn.jpush.im.android.SdkState;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.utils.CallbackDispatcher.CallbackType;
import cn.jpush.im.api.BasicCallback;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

	/** Records each result with the thread it came on. */
	static class Recorder extends BasicCallback {
		final List<String> got = Collections.synchronizedList(new ArrayList<String>());
		final CountDownLatch done = new CountDownLatch(1);
		volatile Thread thread;

		Recorder(boolean inUI) {
			super(inUI);
		}

		@Override
		public void gotResult(int code, String desc) {
			thread = Thread.currentThread();
			got.add(code + ":" + desc);
			done.countDown();
		}
	}

	@After
	public void reset() {
		SdkEnvironment.instance = null;
		ImApplication.appContext = null;
		SdkState.setUserId(0);
	}

	@Test
	public void dispatchesOnTheUiOrTheBackgroundExecutor() throws Exception {
		Recorder ui = new Recorder(true);
		CallbackDispatcher.dispatchCallback(ui, 0, "ok", CallbackType.BASIC);
		assertTrue(ui.got.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("0:ok"), ui.got);
		assertSame(Looper.getMainLooper().getThread(), ui.thread);

		Recorder background = new Recorder(false);
		CallbackDispatcher.dispatchCallback(background, 5, "late", CallbackType.BASIC);
		assertTrue(background.done.await(5, TimeUnit.SECONDS));
		assertEquals(Arrays.asList("5:late"), background.got);
		assertNotSame(Looper.getMainLooper().getThread(), background.thread);

		Recorder sync = new Recorder(true);
		CallbackDispatcher.dispatchCallback(true, sync, 1, "now", CallbackType.BASIC);
		assertEquals(Arrays.asList("1:now"), sync.got);
	}

	@Test
	public void eachKindGetsItsResultOrItsDefault() {
		final Object[] got = new Object[2];
		InternalUserInfo user = new InternalUserInfo();
		CallbackDispatcher.dispatchCallback(true, new GetUserInfoCallback() {
			@Override
			public void gotResult(int code, String desc, UserInfo info) {
				got[0] = info;
			}
		}, 0, "", CallbackType.GET_USER_INFO, user);
		CallbackDispatcher.dispatchCallback(true, new IntegerCallback() {
			@Override
			public void gotResult(int code, String desc, int value) {
				got[1] = value;
			}
		}, 0, "", CallbackType.INTEGER);
		assertSame(user, got[0]);
		assertEquals(-1, got[1]);
	}

	@Test
	public void finishingAnOperationAnswersItsStoredCallbackOnce() {
		Recorder callback = new Recorder(true);
		CallbackStore.putCallback("bob", "key", 7, callback);
		final double[] progress = {-1};
		CallbackStore.putProgressCallback("bob", "key", 7, new ProgressUpdateCallback() {
			@Override
			public void onProgressUpdate(double p) {
				progress[0] = p;
			}
		});
		CallbackDispatcher.notifyProgress("bob", "key", 7, 0.5);
		CallbackDispatcher.finishOperation("bob", "key", 7, 0, "done");
		CallbackDispatcher.finishOperation("bob", "key", 7, 1, "again");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.5, progress[0], 0);
		assertEquals(Arrays.asList("0:done"), callback.got);
	}

	@Test
	public void readinessChecksAnswerTheCallbackWithTheFailure() {
		Recorder callback = new Recorder(true);
		assertFalse(CallbackDispatcher.checkInitAndUid("f", callback, CallbackType.BASIC));
		SdkEnvironment.init(RuntimeEnvironment.getApplication());
		assertFalse(CallbackDispatcher.checkInitAndUid("f", callback, CallbackType.BASIC));
		SdkState.setUserId(42);
		assertTrue(CallbackDispatcher.checkInitAndUid("f", callback, CallbackType.BASIC));
		ImApplication.appContext = null;
		assertFalse(CallbackDispatcher.checkSdkReady("f", callback, CallbackType.BASIC));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("871308:", "871300:", "871310:"), callback.got);
	}

	@Test
	public void argumentChecks() {
		assertFalse(CallbackDispatcher.checkArgs("f", (Object) null));
		assertFalse(CallbackDispatcher.checkArgs("f", new ArrayList<Long>()));
		assertFalse(CallbackDispatcher.checkArgs("f", Collections.nCopies(501, 1L)));
		assertTrue(CallbackDispatcher.checkArgs("f", Collections.nCopies(500, 1L)));
		assertFalse(CallbackDispatcher.checkNotEmpty("f"));
		assertFalse(CallbackDispatcher.checkNotEmpty("f", "a", ""));
		assertTrue(CallbackDispatcher.checkNotEmpty("f", "a", "b"));
	}

	@Test
	public void argumentChecksLookAtEveryArgument() {
		assertFalse(CallbackDispatcher.checkArgs("f", "a", null));
		assertFalse(CallbackDispatcher.checkArgs("f", "a", new ArrayList<Long>()));
		assertTrue(CallbackDispatcher.checkArgs("f", "a", Collections.nCopies(2, 1L)));
	}

	@Test
	public void adjustedTimeRunsOnFromTheLastServerTime() {
		SdkState.setServerTime(1000000L);
		long elapsed = System.currentTimeMillis() - SdkState.getLocalTimeAtSync();
		long adjusted = CallbackDispatcher.getAdjustedTime();
		assertTrue(adjusted >= 1000000L + elapsed && adjusted < 1000000L + elapsed + 1000);
	}
}
