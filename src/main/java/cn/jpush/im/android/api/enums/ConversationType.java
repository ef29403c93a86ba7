package cn.jpush.im.android.api.enums;

/** With whom a conversation is held. */
public enum ConversationType {
    single, group
}
