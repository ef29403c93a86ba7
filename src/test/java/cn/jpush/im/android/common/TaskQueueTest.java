package cn.jpush.im.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.tasks.AbstractTask;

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

	@Test
	public void workerRunsTheQueuedTasksUntilCanceled() throws Exception {
		final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
		TaskWorker worker = new TaskWorker();
		Thread thread = new Thread(worker);
		thread.start();
		worker.queue.enqueue(new TaskEntry(task("first", ran)));
		AbstractTask skipped = task("canceled", ran);
		skipped.cancel();
		worker.queue.enqueue(new TaskEntry(skipped));
		worker.queue.enqueue(new TaskEntry(new AbstractTask() {
			@Override
			public void execute() {
				throw new IllegalStateException("a failing task");
			}
		}));
		worker.queue.enqueue(new TaskEntry(task("after the failure", ran)));
		for (int i = 0; i < 100 && ran.size() < 2; i++) {
			Thread.sleep(20);
		}
		assertEquals("[first, after the failure]", ran.toString());

		TaskWorker.cancel();
		thread.join(5000);
		assertFalse(thread.isAlive());
	}

	private static AbstractTask task(final String name, final List<String> ran) {
		return new AbstractTask() {
			@Override
			public void execute() {
				ran.add(name);
			}
		};
	}
}
