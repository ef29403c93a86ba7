package cn.jpush.im.android;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

/** The signed-in user's session. */
public final class UserSession {
    private UserSession() {
    }

    public static String getUserName() {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : me.getUserName();
    }
}
