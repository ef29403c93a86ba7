package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.StatusCommand;

public final class StatusJob extends StatusCommand
{
  private int counter = 0;

  public StatusJob(long paramLong1, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramLong2, paramLong3);
  }
}
