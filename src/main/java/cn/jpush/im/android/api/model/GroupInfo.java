package cn.jpush.im.android.api.model;

/** A group as the SDK's callers see it. */
public abstract class GroupInfo {
    public abstract long getGroupID();

    public abstract String getGroupName();

    public abstract int getNoDisturb();

    /** The member of that name and app key, or null. */
    public abstract UserInfo getGroupMemberInfo(String userName, String appKey);
}
