package cn.jpush.im.android.utils;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** User ids by user name and app key, and back, for the users the SDK has stored. */
public final class IdLookup {
    private static final Map<String, Long> ids = new ConcurrentHashMap<String, Long>();
    private static final Map<Long, String[]> names = new ConcurrentHashMap<Long, String[]>();

    private IdLookup() {
    }

    private static String key(String userName, String appKey) {
        return userName + '\n' + appKey;
    }

    public static void register(String userName, String appKey, long userId) {
        ids.put(key(userName, appKey), userId);
        names.put(userId, new String[]{userName, appKey});
    }

    /** The user's id, 0 when unknown. */
    public static long toUserId(String userName, String appKey) {
        Long id = ids.get(key(userName, appKey));
        return id == null ? 0L : id;
    }

    public static String getUserName(long userId) {
        String[] pair = names.get(userId);
        return pair == null ? null : pair[0];
    }

    public static String getAppKey(long userId) {
        String[] pair = names.get(userId);
        return pair == null ? null : pair[1];
    }

    /** The ids of the known users among userNames (of app key appKey), in their order. */
    public static List<Long> findIds(SQLiteDatabase db, List<String> userNames, String appKey) {
        List<Long> found = new ArrayList<Long>();
        if (userNames != null) {
            for (String userName : userNames) {
                long id = toUserId(userName, appKey);
                if (id != 0L) {
                    found.add(id);
                }
            }
        }
        return found;
    }
}
