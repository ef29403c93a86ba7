/*
 * Callback for group info. On result code 0 it looks up the local group conversation by the
 * returned group id and posts it on the default EventBus as a ConversationRefreshEvent. Any other
 * code is ignored.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.eventbus.EventBus;

final class GroupConversationRefresh extends GetGroupInfoCallback
{
  GroupConversationRefresh()
  {
    super(false);
  }

  @Override
  public final void gotResult(int paramInt, String paramString, GroupInfo paramGroupInfo)
  {
    if (paramInt == 0)
    {
      EventBus.getDefault().post(new ConversationRefreshEvent(ConversationDao.findConversationById(ConversationType.group, paramGroupInfo.getGroupID())));
    }
  }
}
