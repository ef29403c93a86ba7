package cn.jpush.im.android.common;

import android.os.Process;

import cn.jpush.android.util.JLog;

public final class TaskWorker
  implements Runnable
{
  private static Object LOCK = new Object();
  private static TaskWorker instance = null;
  LogBuffer queue = new LogBuffer();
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
        TaskWorker localTaskWorker = instance;
        LogBuffer localLogBuffer = localTaskWorker.queue;
        localLogBuffer.reset();
        localTaskWorker.stopMarker.cancel();
        localTaskWorker.stopMarker.clearTask();
        localTaskWorker.queue.enqueue(localTaskWorker.stopMarker);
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
    Process.setThreadPriority(10);
    JLog.debug();
    while (true)
    {
      try
      {
        while (true)
        {
          setCurrent(null);
          LogBuffer localLogBuffer1 = this.queue;
          TaskEntry localTaskEntry = (TaskEntry)localLogBuffer1.dequeue();
          // The stop marker ends the worker loop
          if (this.stopMarker == localTaskEntry)
            break;
          if ((localTaskEntry != null) && (localTaskEntry.getTask() != null))
          {
            setCurrent(localTaskEntry);
            if (!localTaskEntry.getTask().isCanceled())
            {
              try
              {
                localTaskEntry.getTask().execute();
              }
              catch (Throwable localThrowable)
              {
                JLog.i();
              }
              if (!localTaskEntry.getTask().isCanceled())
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
