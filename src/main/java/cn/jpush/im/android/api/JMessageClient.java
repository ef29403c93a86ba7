package cn.jpush.im.android.api;

import cn.jpush.im.android.SdkState;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.cache.UserCache;

/** The IM SDK's entry: the signed-in user and the chat the app shows now. */
public final class JMessageClient {
    /** The target of the chat on screen (user name + app key, or group id): its messages are not notified. */
    public static String sChattingTarget;

    private JMessageClient() {
    }

    /** The signed-in user's info, from the user cache; null when nobody is signed in or it is not known yet. */
    public static UserInfo getMyInfo() {
        long uid = SdkState.getUserId();
        return uid == 0 ? null : UserCache.getUser(uid);
    }
}
