package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.utils.SqlUtil;

import java.util.List;

/**
 * The conversation table: a row per conversation. Its table and column names and its two count
 * queries are hidden in the first commit (as in ConversationUpsert); they stay blank in
 * {@link #strings}, so each method stops at the first name it needs.
 */
final class ConversationDao {
    /** table, id, type, target id, app key, title, avatar, unread count, latest type, latest text, latest date, conversation key, count query. */
    private static final String[] strings = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
    private static final int TABLE = 0, ID = 1, TYPE = 2, TARGET = 3, APPKEY = 4, TITLE = 5, AVATAR = 6, UNREAD = 7,
            LATEST_TYPE = 8, LATEST_TEXT = 9, LATEST_DATE = 10, KEY = 11, COUNT_SQL = 12;

    private ConversationDao() {
    }

    private static String byTarget() {
        return SqlUtil.buildSelection(new String[]{strings[TYPE], strings[TARGET], strings[APPKEY]});
    }

    private static String[] target(ConversationType type, String targetId, String appKey) {
        return new String[]{type.toString(), targetId, appKey};
    }

    static ConversationImpl findConversation(ConversationType type, String targetId, String appKey) {
        List<ConversationImpl> list = read(new java.util.ArrayList<ConversationImpl>(),
                DatabaseProxy.query(strings[TABLE], null, byTarget(), target(type, targetId, appKey), null, null));
        return list.isEmpty() ? null : list.get(0);
    }

    static ConversationImpl findConversationById(ConversationType type, long groupId) {
        return findConversation(type, String.valueOf(groupId), "");
    }

    static ConversationImpl getOrCreateConversationByTarget(ConversationType type, String targetId, String appKey) {
        return getOrCreateConversation(type, targetId, appKey, null);
    }

    /** The stored conversation, or a new one that is stored and whose target info is fetched. */
    static ConversationImpl getOrCreateConversation(ConversationType type, String targetId, String appKey, String title) {
        ConversationImpl conversation = findConversation(type, targetId, appKey);
        if (conversation != null) {
            return conversation;
        }
        conversation = new ConversationImpl();
        conversation.setConversationType(type);
        conversation.setTargetId(targetId);
        conversation.setTargetAppKey(appKey);
        conversation.setTitle(title);
        conversation.setLatestType(ContentType.text);
        ContentValues values = new ContentValues();
        values.put(strings[ID], conversation.getId());
        values.put(strings[TYPE], type.toString());
        values.put(strings[TARGET], targetId);
        values.put(strings[APPKEY], appKey);
        values.put(strings[TITLE], title);
        if (DatabaseProxy.insert(strings[TABLE], values) <= 0) {
            return null;
        }
        if (type == ConversationType.single) {
            new GetUserInfoTask(targetId, appKey, new SingleConversationRefresh(appKey), false, false).execute();
        } else {
            new GetGroupInfoTask(Long.parseLong(targetId), new GroupConversationRefresh(), false).execute();
        }
        return conversation;
    }

    static void loadAllConversations(List<ConversationImpl> list) {
        read(list, DatabaseProxy.query(strings[TABLE], null, null, null, null, null));
    }

    /** The conversations of the rows, in their order. */
    private static List<ConversationImpl> read(List<ConversationImpl> list, Cursor cursor) {
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                ConversationImpl c = new ConversationImpl();
                c.setConversationId(cursor.getString(cursor.getColumnIndexOrThrow(strings[ID])));
                c.setConversationType(ConversationType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(strings[TYPE]))));
                c.setTargetId(cursor.getString(cursor.getColumnIndexOrThrow(strings[TARGET])));
                c.setTargetAppKey(cursor.getString(cursor.getColumnIndexOrThrow(strings[APPKEY])));
                c.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(strings[TITLE])));
                c.setAvatarPath(cursor.getString(cursor.getColumnIndexOrThrow(strings[AVATAR])));
                c.setUnreadMsgCnt(cursor.getInt(cursor.getColumnIndexOrThrow(strings[UNREAD])));
                c.setLatestType(ContentType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(strings[LATEST_TYPE]))));
                c.setLatestText(cursor.getString(cursor.getColumnIndexOrThrow(strings[LATEST_TEXT])));
                c.setLastMsgDate(cursor.getLong(cursor.getColumnIndexOrThrow(strings[LATEST_DATE])));
                c.setConversationKey(cursor.getString(cursor.getColumnIndexOrThrow(strings[KEY])));
                list.add(c);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The number of conversation rows; closes the cursor. */
    static int getConversationCount() {
        Cursor cursor = DatabaseProxy.query(strings[TABLE], null, null, null, null, null);
        if (cursor == null) {
            return 0;
        }
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    /** The number in the first column of the first row (0 when none); closes the cursor. */
    static Object readCount(Cursor cursor) {
        int n = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                n = cursor.getInt(0);
            }
            cursor.close();
        }
        return n;
    }

    static int getUnreadCount(ConversationType type, String targetId, String appKey) {
        ConversationImpl c = findConversation(type, targetId, appKey);
        return c == null ? 0 : c.getUnReadMsgCnt();
    }

    static boolean updateConversationSync(ConversationType type, String targetId, String appKey, ContentValues values) {
        return DatabaseProxy.update(strings[TABLE], values, byTarget(), target(type, targetId, appKey));
    }

    /** Updates the row when it is there, else inserts it (ConversationUpsert); the task tells whether it was written. */
    static AsyncTask<Object> updateConversationAsync(ConversationType type, String targetId, String appKey, ContentValues values) {
        ConversationImpl conversation = findConversation(type, targetId, appKey);
        if (conversation == null) {
            return AsyncTask.forResult((Object) Boolean.FALSE);
        }
        return DatabaseProxy.queryAsync(strings[COUNT_SQL], new String[]{conversation.getId()})
                .continueWith(new CountReader()).continueWith(new ExistsCheck())
                .continueWithTask(new ConversationUpsert(values, conversation));
    }

    static void updateLatestMessage(ConversationType type, String targetId, String appKey, Message message) {
        ContentValues values = new ContentValues();
        if (message != null) {
            values.put(strings[LATEST_TYPE], message.getContentType().toString());
            values.put(strings[LATEST_TEXT], message.getContentType() == ContentType.text ? ((TextContent) message.getContent()).getText() : "");
            values.put(strings[LATEST_DATE], message.getCreateTime());
        } else {
            values.put(strings[LATEST_TYPE], ContentType.text.toString());
            values.put(strings[LATEST_TEXT], "");
            values.put(strings[LATEST_DATE], 0);
        }
        updateConversationSync(type, targetId, appKey, values);
    }

    static void updateTitle(ConversationType type, String targetId, String appKey, String title) {
        ContentValues values = new ContentValues();
        values.put(strings[TITLE], title);
        updateConversationSync(type, targetId, appKey, values);
    }

    static void updateAvatarPath(ConversationType type, String targetId, String appKey, String path) {
        ContentValues values = new ContentValues();
        values.put(strings[AVATAR], path);
        updateConversationSync(type, targetId, appKey, values);
    }

    static void clearUnreadCount(ConversationType type, String targetId, String appKey) {
        ContentValues values = new ContentValues();
        values.put(strings[UNREAD], 0);
        updateConversationSync(type, targetId, appKey, values);
    }

    static void deleteConversation(ConversationType type, String targetId, String appKey) {
        DatabaseProxy.delete(strings[TABLE], byTarget(), target(type, targetId, appKey));
    }
}
