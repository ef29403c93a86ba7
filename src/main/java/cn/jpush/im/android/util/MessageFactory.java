package cn.jpush.im.android.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.cache.ConversationCache;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.InternalMessage;

/**
 * Makes messages from their JSON form (the form {@link InternalMessage} has under Gson, the content
 * under "content") and receives them into their conversation.
 */
public final class MessageFactory {
    private static final Gson gson = new Gson();

    private MessageFactory() {
    }

    /** The content of that kind from its JSON; null for a kind without a content class. */
    public static MessageContent contentFromJson(ContentType type, String json) {
        Class<? extends MessageContent> kind;
        switch (type) {
            case text:
                kind = TextContent.class;
                break;
            case image:
                kind = ImageContent.class;
                break;
            case voice:
                kind = VoiceContent.class;
                break;
            case file:
                kind = FileContent.class;
                break;
            case location:
                kind = LocationContent.class;
                break;
            case custom:
                kind = CustomContent.class;
                break;
            default:
                return null;
        }
        return gson.fromJson(json, kind);
    }

    /**
     * Receives the message that arrived as json with that server id into its conversation (the
     * sender's for a single chat, the group's for a group); the stored message, or null. The item's
     * kind is not read: the JSON names the target type.
     */
    public static Message createMessage(String json, long serverMessageId, int kind) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement contentJson = object.remove("content");
        InternalMessage m = gson.fromJson(object, InternalMessage.class);
        if (m.getContentType() == null || m.getTargetType() == null || contentJson == null) {
            return null;
        }
        MessageContent content = contentFromJson(m.getContentType(), contentJson.toString());
        if (content == null) {
            return null;
        }
        boolean single = m.getTargetType() == ConversationType.single;
        ConversationImpl conversation = ConversationCache.getInstance().getOrCreateConversation(m.getTargetType(),
                single ? m.getFromID() : m.getTargetID(), single ? m.getFromAppKey() : m.getTargetAppKey());
        if (conversation == null) {
            return null;
        }
        Long serverTime = m.getServerTime();
        return conversation.receiveMessage(m.getContentType(), content, m.getFromName(), m.getFromID(),
                m.getFromAppKey(), m.getCreateTime(), serverTime == null ? 0 : serverTime, String.valueOf(serverMessageId));
    }
}
