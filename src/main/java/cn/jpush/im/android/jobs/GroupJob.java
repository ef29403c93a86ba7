/*
 * Subclass of GroupCommand whose constructor passes everything except message to the parent. It
 * keeps the Message itself, which getMessage returns.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.protocol.command.GroupCommand;

public final class GroupJob extends GroupCommand
{
  private int counter = 0;
  private Message message;

  public GroupJob(long userId, Message message, String nickname, long requestId, long timestamp)
  {
    super(userId, nickname, requestId, timestamp);
    this.message = message;
  }

  public final Message getMessage()
  {
    return this.message;
  }
}
