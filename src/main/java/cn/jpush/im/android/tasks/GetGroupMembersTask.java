package cn.jpush.im.android.tasks;

import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.api.BasicCallback;

/** Asks the IM server for a group's members; stops where {@link GetUserInfoTask} does, before it is sent. */
public class GetGroupMembersTask extends GetGroupInfoTask {
    public GetGroupMembersTask(long groupId, BasicCallback callback, boolean runInUIThread) {
        super(groupId, callback, runInUIThread);
    }

    @Override
    int kind() {
        return CallbackDispatcher.CallbackType.GET_GROUP_MEMBERS;
    }
}
