/*
 * Extends TaskQueue with reset, which empties the shared items and count, and a toString that
 * joins entries from the highest index down.
 */
package cn.jpush.im.android.common;

public final class TaskEntryQueue extends TaskQueue {

	public final void reset() {
		items.clear();
		this.count = 0;
	}

	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		int count = this.count;
		int i = count - 1;
		while (i >= 0) {
			sb.append(((TaskEntry) items.elementAt(i)).toString());
			i--;
		}
		return sb.toString();
	}
}
