package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.TargetIdCommand;

public final class TargetIdJob extends TargetIdCommand
{
  public TargetIdJob(long paramLong1, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramLong2, paramLong3);
  }
}
