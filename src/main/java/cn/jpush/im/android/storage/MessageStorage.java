package cn.jpush.im.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.cache.DatabaseProxy;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.util.MessageFactory;
import cn.jpush.im.android.utils.Json;
import cn.jpush.im.android.utils.SqlUtil;

import java.util.List;

/**
 * A conversation's messages, one row each in the message table named by the conversation key.
 * The table's columns belong to its DDL, which the first commit hides (DatabaseManager.java:139);
 * they stay blank in {@link #columns} (no names are written in their place), so reads and writes
 * stop at the first column they need.
 */
public final class MessageStorage {
    /** id, direct, content type, content, sender, sender's app key, sender's name, status, create time, server time, server message id. */
    private static final String[] columns = {"", "", "", "", "", "", "", "", "", "", ""};
    private static final int ID = 0, DIRECT = 1, TYPE = 2, CONTENT = 3, FROM_ID = 4, FROM_APPKEY = 5,
            FROM_NAME = 6, STATUS = 7, CREATE_TIME = 8, SERVER_TIME = 9, SERVER_ID = 10;

    private MessageStorage() {
    }

    public static boolean isValidConversationKey(String conversationKey) {
        return !TextUtils.isEmpty(conversationKey);
    }

    /** Stores the message and gives it its row id; false when it was not stored. */
    public static boolean insertMessage(InternalMessage msg, String conversationKey) {
        if (!isValidConversationKey(conversationKey)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(columns[DIRECT], msg.getDirect().toString());
        values.put(columns[TYPE], msg.getContentType().toString());
        values.put(columns[CONTENT], Json.toJson(msg.getContent()));
        values.put(columns[FROM_ID], msg.getFromID());
        values.put(columns[FROM_APPKEY], msg.getFromAppKey());
        values.put(columns[FROM_NAME], msg.getFromName());
        values.put(columns[STATUS], msg.getStatus() == null ? null : msg.getStatus().toString());
        values.put(columns[CREATE_TIME], msg.getCreateTime());
        values.put(columns[SERVER_TIME], msg.getServerTime());
        values.put(columns[SERVER_ID], msg.serverMessageId);
        long id = DatabaseProxy.insert(conversationKey, values);
        if (id > 0) {
            msg.setId((int) id);
        }
        return id > 0;
    }

    public static boolean updateCreateTime(String conversationKey, int id, long createTime) {
        ContentValues values = new ContentValues();
        values.put(columns[CREATE_TIME], createTime);
        return update(conversationKey, id, values);
    }

    public static boolean updateContent(String conversationKey, int id, MessageContent content) {
        ContentValues values = new ContentValues();
        values.put(columns[CONTENT], Json.toJson(content));
        return update(conversationKey, id, values);
    }

    public static boolean updateStatus(String conversationKey, int id, MessageStatus status) {
        ContentValues values = new ContentValues();
        values.put(columns[STATUS], status.toString());
        return update(conversationKey, id, values);
    }

    public static boolean updateServerTime(String conversationKey, int id, Long serverTime) {
        ContentValues values = new ContentValues();
        values.put(columns[SERVER_TIME], serverTime);
        return update(conversationKey, id, values);
    }

    private static boolean update(String conversationKey, int id, ContentValues values) {
        return isValidConversationKey(conversationKey) && DatabaseProxy.update(conversationKey, values,
                SqlUtil.buildSelection(new String[]{columns[ID]}), new String[]{String.valueOf(id)});
    }

    /** The newest message, by create time; null when there is none. */
    public static InternalMessage queryLatestMessage(Object targetInfo, ConversationType type, String conversationKey) {
        List<Message> list = queryMessages(new java.util.ArrayList<Message>(), columns[CREATE_TIME] + " DESC", 0, 1,
                targetInfo, type, conversationKey);
        return list == null || list.isEmpty() ? null : (InternalMessage) list.get(0);
    }

    public static List<Message> queryAllMessages(List<Message> list, Object targetInfo, ConversationType type, String conversationKey) {
        return read(list, query(conversationKey, null, null, null, null), targetInfo, type, conversationKey);
    }

    public static Message queryMessage(int id, Object targetInfo, ConversationType type, String conversationKey) {
        List<Message> list = read(new java.util.ArrayList<Message>(), query(conversationKey,
                SqlUtil.buildSelection(new String[]{columns[ID]}), new String[]{String.valueOf(id)}, null, null),
                targetInfo, type, conversationKey);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static List<Message> queryMessages(List<Message> list, String order, int offset, int limit,
                                              Object targetInfo, ConversationType type, String conversationKey) {
        return read(list, query(conversationKey, null, null, order, offset + "," + limit), targetInfo, type, conversationKey);
    }

    private static Cursor query(String conversationKey, String where, String[] args, String order, String limit) {
        return isValidConversationKey(conversationKey)
                ? DatabaseProxy.query(conversationKey, null, where, args, order, limit) : null;
    }

    /** The messages of the rows, in their order, with the conversation's target. */
    private static List<Message> read(List<Message> list, Cursor cursor, Object targetInfo, ConversationType type,
                                      String conversationKey) {
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                ContentType contentType = ContentType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(columns[TYPE])));
                String targetId = type == ConversationType.group ? String.valueOf(((GroupInfo) targetInfo).getGroupID())
                        : ((UserInfo) targetInfo).getUserName();
                InternalMessage m = new InternalMessage(
                        MessageDirect.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(columns[DIRECT]))), contentType,
                        MessageFactory.contentFromJson(contentType, cursor.getString(cursor.getColumnIndexOrThrow(columns[CONTENT]))),
                        cursor.getString(cursor.getColumnIndexOrThrow(columns[FROM_ID])),
                        cursor.getString(cursor.getColumnIndexOrThrow(columns[FROM_APPKEY])),
                        cursor.getString(cursor.getColumnIndexOrThrow(columns[FROM_NAME])),
                        targetId, null, null, type);
                m.setId(cursor.getInt(cursor.getColumnIndexOrThrow(columns[ID])));
                String status = cursor.getString(cursor.getColumnIndexOrThrow(columns[STATUS]));
                m.setStatus(status == null ? null : MessageStatus.valueOf(status));
                m.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow(columns[CREATE_TIME])));
                m.setServerTime(cursor.getLong(cursor.getColumnIndexOrThrow(columns[SERVER_TIME])));
                m.serverMessageId = cursor.getString(cursor.getColumnIndexOrThrow(columns[SERVER_ID]));
                m.setTargetInfo(targetInfo);
                list.add(m);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
