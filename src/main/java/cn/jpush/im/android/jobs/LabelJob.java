/*
 * Subclass of LabelCommand that passes the label, request id and timestamp unchanged.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.LabelCommand;

public final class LabelJob extends LabelCommand
{
  private int counter = 0;

  public LabelJob(String label, long requestId, long timestamp)
  {
    super(label, requestId, timestamp);
  }
}
