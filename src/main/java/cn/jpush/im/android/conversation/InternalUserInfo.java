package cn.jpush.im.android.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.UserInfo;

import java.io.File;

/** The SDK's own user record, as the user table and the caches keep it. */
public class InternalUserInfo extends UserInfo {
    private long userId;
    private String userName;
    private String appKey;
    private String nickname;
    private String notename;
    private String noteText;
    private String signature;
    private String extra;
    private String region;
    private String birthday;
    private Gender gender = Gender.unknown;
    private String genderText;
    private String avatar;
    private String avatarPath;
    private int star;
    private int blacklist;
    private int noDisturb;
    private boolean friend;
    private int unreadCount;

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

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotename() {
        return notename;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getGenderText() {
        return genderText;
    }

    public void setGenderText(String genderText) {
        this.genderText = genderText;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    /** The avatar's local file, null when none was downloaded. */
    public File getAvatarFile() {
        return TextUtils.isEmpty(avatarPath) ? null : new File(avatarPath);
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    @Override
    public int getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriendFlag(boolean friend) {
        this.friend = friend;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** The note name (when asked for and set), else the nickname when set, else the user name. */
    public String getDisplayName(boolean withNotename) {
        if (withNotename && !TextUtils.isEmpty(notename)) {
            return notename;
        }
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    /**
     * Takes other's profile; its no-disturb and blacklist flags and its friend data (flag, note
     * name, note text) only when asked, as UserDao writes them.
     */
    public void copyFrom(InternalUserInfo other, boolean withNoDisturb, boolean withBlacklist, boolean withFriend) {
        userId = other.userId;
        userName = other.userName;
        appKey = other.appKey;
        nickname = other.nickname;
        signature = other.signature;
        extra = other.extra;
        region = other.region;
        gender = other.gender;
        genderText = other.genderText;
        avatar = other.avatar;
        star = other.star;
        if (withNoDisturb) {
            noDisturb = other.noDisturb;
        }
        if (withBlacklist) {
            blacklist = other.blacklist;
        }
        if (withFriend) {
            friend = other.friend;
            notename = other.notename;
            noteText = other.noteText;
        }
    }
}
