package cn.jpush.im.android.api.model;

/** A user as the SDK's callers see it. */
public abstract class UserInfo {
    public enum Gender {
        male, female, unknown
    }

    public abstract long getUserID();

    public abstract String getUserName();

    public abstract int getNoDisturb();
}
