package cn.jpush.im.android.api.model;

/** A group as the SDK's callers see it. */
public abstract class GroupInfo {
    public abstract long getGroupID();

    public abstract String getGroupName();
}
