package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.LabelCommand;

public final class LabelJob extends LabelCommand
{
  private int counter = 0;

  public LabelJob(String paramString, long paramLong1, long paramLong2)
  {
    super(paramString, paramLong1, paramLong2);
  }
}
