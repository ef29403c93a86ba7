package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

/** The SDK's own message record: who sent it to whom, its content, times and status. */
public class InternalMessage extends Message {
    private int id;
    private MessageDirect direct;
    private ContentType contentType;
    private MessageContent content;
    private String fromID;
    private String fromAppKey;
    private String fromName;
    private String targetID;
    private String targetAppKey;
    private String targetName;
    private ConversationType targetType;
    private MessageStatus status;
    private long createTime;
    private Long serverTime;
    public String serverMessageId;
    private String notificationJson;
    private transient UserInfo fromUser;
    private transient Object targetInfo;

    public InternalMessage(MessageDirect direct, ContentType contentType, MessageContent content, String fromID,
                           String fromAppKey, String fromName, String targetID, String targetAppKey,
                           String targetName, ConversationType targetType) {
        this.direct = direct;
        this.contentType = contentType;
        this.content = content;
        this.fromID = fromID;
        this.fromAppKey = fromAppKey;
        this.fromName = fromName;
        this.targetID = targetID;
        this.targetAppKey = targetAppKey;
        this.targetName = targetName;
        this.targetType = targetType;
    }

    /** A new message: no row id, status or times yet. */
    public void initialize() {
        id = 0;
        status = null;
        createTime = 0;
        serverTime = 0L;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getFromID() {
        return fromID;
    }

    public String getFromAppKey() {
        return fromAppKey;
    }

    /** The name the sender showed (the verify key it was sent with). */
    public String getFromName() {
        return fromName;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public void setTargetInfo(Object targetInfo) {
        this.targetInfo = targetInfo;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    /** The text and ticker the sender chose for the notification, as JSON; null when none. */
    public String getNotificationJson() {
        return notificationJson;
    }
}
