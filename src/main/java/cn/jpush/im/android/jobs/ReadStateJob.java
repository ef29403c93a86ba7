/*
 * Subclass of ReadStateCommand that passes the sequence, request id and timestamp unchanged.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ReadStateCommand;

public final class ReadStateJob extends ReadStateCommand
{
  public ReadStateJob(long sequence, long requestId, long timestamp)
  {
    super(sequence, requestId, timestamp);
  }
}
