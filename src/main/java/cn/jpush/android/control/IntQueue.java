/*
 * Holds one thread-safe FIFO of ints, shared by the whole process through static methods. pollNext
 * returns 0 when the queue is empty, so a stored 0 looks the same as an empty queue.
 */
package cn.jpush.android.control;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/*
 * 整型缓存队列
 */
public final class IntQueue {

	private static Queue<Integer> queue = new ConcurrentLinkedQueue<Integer>();

	public static int size() {
		return queue.size();
	}

	public static boolean contains(int i) {
		return queue.contains(i);
	}

	public static boolean enqueue(int i) {
		return queue.offer(i);
	}

	public static int pollNext() {
		if (queue.size() > 0) {
			Integer i = queue.poll();

			return i != null ? i : 0;
		}
		return 0;
	}

}
