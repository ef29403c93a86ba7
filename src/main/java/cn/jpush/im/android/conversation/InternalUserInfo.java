package cn.jpush.im.android.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.UserInfo;

/** The SDK's own user record. */
public class InternalUserInfo extends UserInfo {
    private long userId;
    private String userName;
    private String nickname;
    private String notename;

    @Override
    public long getUserID() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    /** The note name (when asked for and set), else the nickname when set, else the user name. */
    public String getDisplayName(boolean withNotename) {
        if (withNotename && !TextUtils.isEmpty(notename)) {
            return notename;
        }
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }
}
