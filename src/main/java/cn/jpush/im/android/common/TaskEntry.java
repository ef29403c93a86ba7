/*
 * Pairs an AbstractTask with an int state, the form in which TaskWorker queues work. cancel sets
 * the state to -1. clearTask drops the task reference, and TaskWorker skips entries whose task is
 * null. toString joins strings[1], the state, strings[0] and the task.
 */
package cn.jpush.im.android.common;

import cn.jpush.im.android.tasks.AbstractTask;

public final class TaskEntry
{
  private static final String[] strings;
  /**
   * Starts at 0, and cancel is the only method that changes it.
   */
  private int state;
  private AbstractTask task;

  /**
   * Each character is XORed with a key picked by index modulo 5, so index 6 reuses the case 1 key;
   * the results are interned.
   */
  static
  {
    // Decode the obfuscated string table
    String[] encoded = { "", "" };
    String[] decoded = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
    {
      char[] chars = encoded[i].toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length)
      {
        char ch = chars[index];
        int key;
        switch (index % 5)
        {
        case 0:
          key = 5;
          break;
        case 1:
          key = 54;
          break;
        case 2:
          key = 97;
          break;
        case 3:
          key = 44;
          break;
        default:
          key = 71;
          break;
        }
        chars[index] = ((char)(key ^ ch));
        index++;
      }
      decoded[i] = new String(chars).intern();
    }
    strings = decoded;
  }

  public TaskEntry(AbstractTask task)
  {
    this.task = task;
  }

  public final void cancel()
  {
    this.state = -1;
  }

  public final AbstractTask getTask()
  {
    return this.task;
  }

  public final void clearTask()
  {
    this.task = null;
  }

  @Override
  public final String toString()
  {
    return strings[1] + this.state + strings[0] + this.task;
  }
}
