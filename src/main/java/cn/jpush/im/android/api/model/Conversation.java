package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

/** A chat with one user or one group: its messages, unread count and latest message. */
public abstract class Conversation {
    protected String id;
    protected ConversationType type;
    protected String targetId;
    protected String title;
    protected File avatar;
    protected int unReadMsgCnt;
    protected long lastMsgDate;
    protected ContentType latestType;
    protected String latestText;
    protected Message latestMessage;
    protected Object targetInfo;

    public String getId() {
        return id;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public abstract String getTargetId();

    public abstract String getTargetAppKey();

    public abstract Object getTargetInfo();

    public abstract long getLastMsgDate();

    public abstract ContentType getLatestType();

    public abstract String getLatestText();

    public abstract Message getLatestMessage();

    public abstract Message getMessage(int id);

    public abstract List<Message> getAllMessage();

    public abstract List<Message> getMessagesFromNewest(int offset, int limit);

    public abstract List<Message> getMessagesFromOldest(int offset, int limit);

    public abstract Message createSendMessage(MessageContent content);

    public abstract Message createSendMessage(MessageContent content, String verifyKey);

    public abstract Message createSendTextMessage(String text);

    public abstract Message createSendTextMessage(String text, String verifyKey);

    public abstract Message createSendImageMessage(File file) throws FileNotFoundException;

    public abstract Message createSendImageMessage(File file, String verifyKey) throws FileNotFoundException;

    public abstract Message createSendVoiceMessage(File file, int duration) throws FileNotFoundException;

    public abstract Message createSendVoiceMessage(File file, int duration, String verifyKey) throws FileNotFoundException;

    public abstract Message createSendFileMessage(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException;

    public abstract Message createSendFileMessage(File file, String fileName, String verifyKey) throws FileNotFoundException, JMFileSizeExceedException;

    public abstract Message createLocationMessage(double latitude, double longitude, int scale, String address);

    public abstract Message createSendCustomMessage(Map<? extends String, ? extends String> values);

    public abstract Message createSendCustomMessage(Map<? extends String, ? extends String> values, String verifyKey);

    public abstract boolean deleteMessage(int id);

    public abstract boolean deleteAllMessage();

    public abstract boolean resetUnreadCount();

    public abstract boolean setUnReadMessageCnt(int count);

    public abstract boolean updateMessageExtra(Message message, String key, Boolean value);

    public abstract boolean updateMessageExtra(Message message, String key, Number value);

    public abstract boolean updateMessageExtra(Message message, String key, String value);

    public abstract boolean updateMessageExtras(Message message, Map<String, String> extras);
}
