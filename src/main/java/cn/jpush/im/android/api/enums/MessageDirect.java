package cn.jpush.im.android.api.enums;

/** Whether a message was sent from this device or received. */
public enum MessageDirect {
    send, receive
}
