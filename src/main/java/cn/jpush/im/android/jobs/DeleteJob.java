package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.DeleteCommand;

public final class DeleteJob extends DeleteCommand
{
  public DeleteJob(long paramLong1, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramLong2, paramLong3);
  }
}
