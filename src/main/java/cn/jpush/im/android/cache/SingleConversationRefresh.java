/*
 * Callback for user info. On result code 0 it finds the single conversation keyed by the returned
 * user name plus the stored appKey, and posts it on the default EventBus as a
 * ConversationRefreshEvent.
 */
package cn.jpush.im.android.cache;

import cn.jpush.android.util.JLog;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;

final class SingleConversationRefresh extends GetUserInfoCallback
{
  /**
   * Fixed at construction and passed with the user name to the lookup, because the single
   * conversation is found by both.
   */
  final String appKey;

  SingleConversationRefresh(String appKey)
  {
    super(false);
    this.appKey = appKey;
  }

  @Override
  public final void gotResult(int paramInt, String paramString, UserInfo paramUserInfo)
  {
    JLog.debug();
    if (paramInt == 0)
    {
      EventBus.getDefault().post(new ConversationRefreshEvent(ConversationDao.findConversation(ConversationType.single, paramUserInfo.getUserName(), this.appKey)));
    }
  }
}
