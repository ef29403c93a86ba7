package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.api.BasicCallback;

public abstract class GetGroupIDListCallback extends BasicCallback {
    public GetGroupIDListCallback() {
    }

    public GetGroupIDListCallback(boolean runInUIThread) {
        super(runInUIThread);
    }

    public abstract void gotResult(int responseCode, String responseMessage, List<Long> groupIds);
}
