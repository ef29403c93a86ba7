package cn.jpush.im.android.tasks;

import cn.jpush.im.android.helpers.RequestTracker;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.CallbackStore;
import cn.jpush.im.api.BasicCallback;

/**
 * Asks the IM server for a user's info by name and app key. The request is tracked and its callback
 * kept until the answer (CallbackDispatcher.finishOperation); no command in the code asks for a user
 * by name and nothing connects to the IM server, so the request stops here, before it is sent.
 */
public class GetUserInfoTask extends AbstractTask {
    protected final String userName;
    protected final String appKey;
    protected final BasicCallback callback;
    protected final boolean runInUIThread;
    protected final boolean forceRefresh;

    public GetUserInfoTask(String userName, String appKey, BasicCallback callback, boolean runInUIThread, boolean forceRefresh) {
        this.userName = userName;
        this.appKey = appKey;
        this.callback = callback;
        this.runInUIThread = runInUIThread;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void execute() {
        if (!isCanceled()) {
            track(userName, appKey, CallbackDispatcher.CallbackType.GET_USER_INFO, callback);
        }
    }

    /** Notes the request (by target and kind of callback) as in flight with its callback; false when the same one already is. */
    static boolean track(String target, String appKey, int kind, BasicCallback callback) {
        if (!RequestTracker.track(target, appKey, kind)) {
            return false;
        }
        if (callback != null) {
            CallbackStore.putCallback(target, appKey, kind, callback);
        }
        return true;
    }
}
