package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

/** A message as the SDK's callers see it. */
public abstract class Message {
    public abstract int getId();

    public abstract ContentType getContentType();

    public abstract MessageContent getContent();

    public abstract long getCreateTime();
}
