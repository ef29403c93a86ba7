package cn.jpush.im.android.tasks;

import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.api.BasicCallback;

/** Asks the IM server for a group's info; stops where {@link GetUserInfoTask} does, before it is sent. */
public class GetGroupInfoTask extends AbstractTask {
    protected final long groupId;
    protected final BasicCallback callback;
    protected final boolean runInUIThread;

    public GetGroupInfoTask(long groupId, BasicCallback callback, boolean runInUIThread) {
        this.groupId = groupId;
        this.callback = callback;
        this.runInUIThread = runInUIThread;
    }

    @Override
    public void execute() {
        if (!isCanceled()) {
            GetUserInfoTask.track(String.valueOf(groupId), "", kind(), callback);
        }
    }

    int kind() {
        return CallbackDispatcher.CallbackType.GET_GROUP_INFO;
    }
}
