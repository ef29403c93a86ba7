/*
 * Subclass of ChatCommand that passes its five constructor arguments straight to the parent.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ChatCommand;

public final class ChatJob extends ChatCommand
{
  private int counter = 0;

  public ChatJob(long messageId, String title, String subtitle, long requestId, long timestamp)
  {
    super(messageId, title, subtitle, requestId, timestamp);
  }
}
