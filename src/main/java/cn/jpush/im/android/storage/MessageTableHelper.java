package cn.jpush.im.android.storage;

import cn.jpush.im.android.cache.DatabaseProxy;

/** Deletes rows of a conversation's message table (the table named by the conversation key). */
public final class MessageTableHelper {
    private MessageTableHelper() {
    }

    /** Deletes the rows that match (all rows for a null where); true when any went. */
    public static boolean deleteMessages(String conversationKey, String where, String[] whereArgs) {
        return DatabaseProxy.delete(conversationKey, where, whereArgs);
    }
}
