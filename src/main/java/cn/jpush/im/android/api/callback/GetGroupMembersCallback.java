package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.api.BasicCallback;

public abstract class GetGroupMembersCallback extends BasicCallback {
    public GetGroupMembersCallback() {
    }

    public GetGroupMembersCallback(boolean runInUIThread) {
        super(runInUIThread);
    }

    public abstract void gotResult(int responseCode, String responseMessage, List<Long> members);
}
