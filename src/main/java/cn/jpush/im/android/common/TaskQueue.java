/*
 * Blocking FIFO queue backed by a Vector, with every method synchronized on the queue object.
 * enqueue appends an item and wakes one waiting thread. dequeue waits while count is zero and then
 * removes the head.
 */
package cn.jpush.im.android.common;

import java.util.Vector;

public class TaskQueue
{
  protected int count = 0;
  /**
   * Kept in step with count: enqueue adds one to both, dequeue removes one from both, and clear
   * empties both.
   */
  protected Vector<Object> items = null;

  public TaskQueue()
  {
    this.count = 0;
    this.items = new Vector();
  }

  public final synchronized int enqueue(Object paramObject)
  {
    this.items.addElement(paramObject);
    this.count = (1 + this.count);
    try
    {
      notify();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // indexOf finds the first equal element, so if an equal item was already queued, the earlier
    // position is returned.
    return this.items.indexOf(paramObject);
  }

  public final synchronized Object dequeue()
  {
    // Blocks until an item is available; returns null when the wait fails
    while (this.count <= 0)
    {
      try
      {
        // An interrupted wait makes dequeue return null instead of an item, which callers must
        // tolerate.
        wait();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        return null;
      }
    }
    Object localObject = this.items.firstElement();
    this.items.removeElementAt(0);
    // The guard keeps count from going negative.
    if (this.count > 0)
      this.count = (-1 + this.count);
    return localObject;
  }

  public final synchronized boolean hasItems()
  {
    boolean bool = false;
    if (this.count > 0)
      bool = true;
    return bool;
  }

  public final synchronized void clear()
  {
    this.items.clear();
    this.count = 0;
  }
}
