package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.LabelCommand;

public final class NamedRangeJob extends LabelCommand
{
  private int counter = 0;

  public NamedRangeJob(String paramString, long paramLong1, long paramLong2)
  {
    super(paramString, paramLong1, paramLong2);
  }
}
