/*
 * Background worker that takes TaskEntry objects from its queue and executes their tasks one at a
 * time. The constructor records the newest instance in a static field under LOCK. The static
 * cancel resets that instance's queue, enqueues its stopMarker so run returns, and clears the
 * field. current holds the entry being executed.
 */
package cn.jpush.im.android.common;

import android.os.Process;

import cn.jpush.android.util.JLog;

public final class TaskWorker
  implements Runnable
{
  private static Object LOCK = new Object();
  private static TaskWorker instance = null;
  TaskEntryQueue queue = new TaskEntryQueue();
  /**
   * Compared by identity in run, so only this exact object stops the loop. Its null task means it
   * is never executed.
   */
  TaskEntry stopMarker = new TaskEntry(null);
  TaskEntry current;

  public TaskWorker()
  {
    synchronized (LOCK)
    {
      instance = this;
    }
  }

  public static void cancel()
  {
    synchronized (LOCK)
    {
      if (instance != null)
      {
        // Pending entries are dropped first, so the stop marker is the next entry the worker sees.
        instance.queue.reset();
        instance.stopMarker.cancel();
        instance.stopMarker.clearTask();
        instance.queue.enqueue(instance.stopMarker);
      }
      instance = null;
      return;
    }
  }

  private synchronized void setCurrent(TaskEntry paramTaskEntry)
  {
    this.current = paramTaskEntry;
  }

  @Override
  public final void run()
  {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    JLog.debug();
    while (true)
    {
      try
      {
        while (true)
        {
          setCurrent(null);
          TaskEntry entry = (TaskEntry)this.queue.dequeue();
          // The stop marker ends the worker loop
          if (this.stopMarker == entry)
            break;
          if ((entry != null) && (entry.getTask() != null))
          {
            setCurrent(entry);
            // Entries whose task is already canceled are skipped.
            if (!entry.getTask().isCanceled())
            {
              try
              {
                // Any Throwable from a task is caught and logged, so one failing task does not
                // stop the worker.
                entry.getTask().execute();
              }
              catch (Throwable localThrowable)
              {
                JLog.i();
              }
              // A task canceled while running leaves current set until the next iteration clears
              // it.
              if (!entry.getTask().isCanceled())
                setCurrent(null);
            }
          }
        }
      }
      catch (Exception localException)
      {
        localException.toString();
        JLog.e();
        continue;
      }
      JLog.debug();
      return;
    }
  }
}
