/*
 * Subclass of TargetIdCommand that passes its three arguments unchanged.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.TargetIdCommand;

public final class TargetIdJob extends TargetIdCommand
{
  public TargetIdJob(long targetId, long requestId, long timestamp)
  {
    super(targetId, requestId, timestamp);
  }
}
