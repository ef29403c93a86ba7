package cn.jpush.im.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

	@Test
	public void dequeueWaitsForTheNextItemAndKeepsOrder() throws Exception {
		final TaskQueue queue = new TaskQueue();
		final Object[] got = new Object[2];
		Thread taker = new Thread(() -> {
			got[0] = queue.dequeue();
			got[1] = queue.dequeue();
		});
		taker.start();
		Thread.sleep(100);
		assertTrue(taker.isAlive());
		queue.enqueue("a");
		queue.enqueue("b");
		taker.join(5000);
		assertEquals("a", got[0]);
		assertEquals("b", got[1]);
		assertFalse(queue.hasItems());
	}
}
