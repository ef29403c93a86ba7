package cn.jpush.im.android.api.enums;

/** How far a received message got. */
public enum MessageStatus {
    receive_success, receive_fail
}
