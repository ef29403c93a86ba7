/*
 * Keeps an in-memory map of conversations keyed by target id plus app key, and keeps it in step
 * with ConversationDao, which holds the stored copies. Create and lookup methods ask the DAO for a
 * conversation and put the result in the map. Update methods mostly write through the DAO first
 * and then patch the cached ConversationImpl, or its group or user target info, from a
 * ContentValues bundle. A few methods, such as group info, member and group unread-count changes,
 * touch only the cached objects. Every lookup and removal goes through buildKey, so an app key
 * that is null or empty gives the same key.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.jpush.android.Constants;
import cn.jpush.android.util.JLog;
import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.NotificationHelper;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.InternalGroupInfo;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.Json;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversationCache {
    /**
     * Log tags, messages and ContentValues keys, filled once by the static initializer at the
     * bottom. Most update methods read their column keys from here by index.
     */
    private static final String[] strings;

    /**
     * Lazily created singleton. getInstance is synchronized, so only one instance can be built.
     */
    private static ConversationCache sInstance;
    private static final String keySeparator;
    /**
     * Key is buildKey(targetId, appKey). ConcurrentHashMap lets the update methods and
     * getConversations read the map while other threads put or remove entries.
     */
    private Map<String, ConversationImpl> conversations = new ConcurrentHashMap<String, ConversationImpl>();

    private ConversationCache() {
    }

    public synchronized static ConversationCache getInstance() {
        return sInstance == null ? (sInstance = new ConversationCache()) : sInstance;
    }

    /**
     * Puts the conversation under its target id and app key, replacing any entry with the same
     * key. It returns false only for null, which the DAO factories may hand back.
     */
    private boolean cacheConversation(ConversationImpl con) {
        if (con == null) {
            JLog.d(strings[1], strings[2]);
            return false;
        }
        String key = buildKey(con.getTargetId(), con.getTargetAppKey());
        conversations.put(key, con);

        return true;
    }

    /**
     * Uses an empty app key, so the stored key is the plain group id. Because the type is group,
     * getOrCreateConversation does not swap in the default app key.
     */
    public final ConversationImpl getGroupConversation(long groupId) {
        return getOrCreateConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /**
     * Gets or creates the stored group conversation with groupName as its title, then caches it.
     * This replaces any cached object for the same group id.
     */
    public final ConversationImpl createGroupConversation(long groupId,
                                                           String groupName) {
        ConversationImpl con = ConversationDao.getOrCreateConversation(ConversationType.group, String.valueOf(groupId), "", groupName);

        cacheConversation(con);
        return con;
    }

    /**
     * Other create methods delegate here or follow the same DAO-then-cache pattern. The return
     * value may be null when the DAO yields nothing, since cacheConversation just ignores null.
     */
    public final ConversationImpl createConversation(ConversationType conType,
                                               String targetId, String appKey) {
        ConversationImpl con = ConversationDao.getOrCreateConversationByTarget(conType, targetId, appKey);

        cacheConversation(con);
        return con;
    }

    public final ConversationImpl createSingleConversation(String username, String appKey) {
        return createConversation(ConversationType.single, username, appKey);
    }

    public final ConversationImpl createSingleConversationWithTitle(
            String username, String appKey, String title) {
        ConversationImpl con = ConversationDao.getOrCreateConversation(ConversationType.single, username, appKey, title);

        cacheConversation(con);
        return con;
    }

    /**
     * When the stored count differs from the map size, the list is reloaded from the DAO and every
     * loaded conversation is re-cached, overwriting entries with matching keys. Otherwise the
     * cached values are returned as they are. The result is a new list, so sorting it does not
     * reorder the map.
     */
    public final List<ConversationImpl> getConversations(boolean order) {
        List<ConversationImpl> conList = new ArrayList<ConversationImpl>();
        Collection<ConversationImpl> conversationsCollection = conversations.values();
        int cachedChatsCnt = ConversationDao.getConversationCount();
        new StringBuilder(strings[34]).append(cachedChatsCnt).append(strings[35]).append(conversationsCollection.size());
        JLog.trace();
        if (cachedChatsCnt != conversationsCollection.size()) {
            ConversationDao.loadAllConversations(conList);
            for (ConversationImpl c : conList) {
                cacheConversation(c);
            }
        } else {
            conList.addAll(conversationsCollection);
        }

        new StringBuilder(strings[36]).append(conList.size());
        JLog.trace();
        // Sorted newest first by last message date, for example dates 200, 100, 50.
        if (order) {
            Collections.sort(conList, new LastMsgDateComparator());
        }
        return conList;
    }

    /**
     * Changes only the cached InternalGroupInfo and writes nothing to the DAO. A null app key and
     * "" build the same key. It returns false when args is null or the group is not cached.
     */
    public final boolean updateGroupInfo(long groupId, ContentValues args) {
        boolean ret = false;
        if (args == null) {
            JLog.d(strings[1], strings[7]);
        } else {
            ConversationImpl con = findConversation(String.valueOf(groupId), null);
            if (con != null) {
                InternalGroupInfo info = (InternalGroupInfo) con
                        .getTargetInfo();
                if (args.containsKey(strings[6])) {
                    info.setGroupName(args.getAsString(strings[6]));
                }

                if (args.containsKey(strings[5])) {
                    info.setGroupDescription(args.getAsString(strings[5]));
                }

                if (args.containsKey(strings[9])) {
                    info.setOwnerId(args.getAsLong(strings[9]));
                }

                // This value is a JSON array of member ids, for example "[10,11]". Those ids are
                // removed from the cached member list, not added.
                if (args.containsKey(strings[8])) {
                    List<Long> tmp = Json.fromJson(args.getAsString(strings[8]),
                            new TypeToken<List<Long>>() {});
                    info.removeMemberIds(tmp);
                }

                if (args.containsKey(strings[4])) {
                    info.setUnreadCount(args.getAsInteger(strings[4]));
                }
                ret = true;
            } else {
                JLog.trace();
            }
        }
        return ret;
    }

    /**
     * Replaces the cached member id list with members, then adds the UserInfo that UserCache
     * returns for those ids. It returns false if members or that user list is null, or if the
     * group is not cached.
     */
    public final boolean updateGroupMembers(long groupId, List<Long> members) {
        boolean ret = false;
        if (members == null) {
            JLog.d(strings[1], strings[18]);
        } else {
            List<UserInfo> users = UserCache.getInstance().getUsers(members, -1);
            if (users == null) {
                JLog.d(strings[1], strings[18]);
            } else {
                ConversationImpl con = findConversation(String.valueOf(groupId), "");
                if (con != null) {
                    InternalGroupInfo groupinfo = (InternalGroupInfo) con
                            .getTargetInfo();
                    groupinfo.setMemberIds(members);
                    for (UserInfo info : users) {
                        groupinfo.addMemberInfo(info);
                    }
                    ret = true;
                } else {
                    JLog.trace();
                }
            }
        }
        return ret;
    }

    /**
     * In async mode the DAO result is unknown, so ret stays true and the cache is patched at once.
     * In sync mode the cache is patched only if the DAO reports success. A missing cached
     * conversation still returns the DAO result.
     */
    public final boolean updateConversation(ConversationType conType,
                                           String username, String appkey, ContentValues args,
                                           boolean isAsync) {
        boolean ret = true;
        if (isAsync) {
            ConversationDao.updateConversationAsync(conType, username, appkey, args);
        } else {
            ret = ConversationDao.updateConversationSync(conType, username, appkey, args);
        }
        if (ret) {
            ConversationImpl conImpl = findConversation(username, appkey);
            if (conImpl != null) {
                if (args.containsKey(strings[11])) {
                    conImpl.setAvatarPath(args.getAsString(strings[11]));
                }
                if (args.containsKey(strings[10])) {
                    conImpl.setTitle(args.getAsString(strings[10]));
                }
                if (args.containsKey(strings[13])) {
                    conImpl.setUnreadMsgCnt(args.getAsInteger(strings[13]));
                }
                if (args.containsKey(strings[14])) {
                    conImpl.setLastMsgDate(args.getAsLong(strings[14]));
                }
                if (args.containsKey(strings[17])) {
                    conImpl.setLatestText(args.getAsString(strings[17]));
                }
                if (args.containsKey(strings[12])) {
                    // Enum valueOf throws IllegalArgumentException if the stored string is not an
                    // exact ContentType constant name. The same holds for the ConversationType
                    // parse below.
                    conImpl.setLatestType(ContentType
                            .valueOf(args.getAsString(strings[12])));
                }
                if (args.containsKey(strings[16])) {
                    conImpl.setConversationKey(args.getAsString(strings[16]));
                }
                if (args.containsKey(strings[15])) {
                    conImpl.setConversationType(ConversationType
                            .valueOf(args.getAsString(strings[15])));
                }
            } else {
                JLog.trace();
            }
        }
        return ret;
    }

    /**
     * Always returns true, whether or not the conversation is cached. The DAO is updated first,
     * then the cached copy.
     */
    public final boolean updateLastMessage(ConversationType conType,
                                          String username, String appkey, Message newestMsg) {
        ConversationDao.updateLatestMessage(conType, username, appkey, newestMsg);

        ConversationImpl conImpl = findConversation(username, appkey);
        if (conImpl != null) {
            if (newestMsg != null) {
                conImpl.setLatestMessage(newestMsg);
                conImpl.setLatestType(newestMsg.getContentType());
                conImpl.setLastMsgDate(newestMsg.getCreateTime());
                // Latest text is only refreshed for text messages. For other content types the
                // previous latest text stays as it was.
                if (ContentType.text == newestMsg.getContentType()) {
                    conImpl.setLatestText(((TextContent) newestMsg.getContent()).getText());
                }
            } else {
                conImpl.setLatestMessage(null);
                conImpl.setLatestType(ContentType.text);
                conImpl.setLatestText("");
            }
        } else {
            JLog.trace();
        }
        return true;
    }

    /**
     * Writes the title through the DAO, then sets both title and display name on the cached copy
     * to the same value.
     */
    public final boolean updateConversationText(
            ConversationType conType, String username, String appkey,
            String title) {
        ConversationDao.updateTitle(conType, username, appkey, title);

        ConversationImpl conImpl = findConversation(username, appkey);
        if (conImpl != null) {
            conImpl.setTitle(title);
            conImpl.setDisplayName(title);
        } else {
            JLog.trace();
        }
        return true;
    }

    /**
     * Patches only the cached InternalUserInfo of a single conversation, with no DAO write. It
     * returns false for null args or missing target info. If the conversation is not cached it
     * still returns true.
     */
    public final boolean updateSingleInfo(String username, String appKey,
                                           ContentValues args) {
        boolean ret = true;
        if (args == null) {
            JLog.d(strings[1], strings[29]);
            ret = false;
        } else {
            ConversationImpl con = findConversation(username, appKey);
            if (con != null) {
                InternalUserInfo singleInfo = (InternalUserInfo) con
                        .getTargetInfo();
                if (singleInfo == null) {
                    JLog.trace();
                    return false;
                }
                new StringBuilder(strings[32]).append(args.toString());
                JLog.trace();

                if (args.containsKey(strings[11])) {
                    singleInfo.setAvatarPath(args.getAsString(strings[11]));
                }

                if (args.containsKey(strings[27])) {
                    singleInfo.setUserName(args.getAsString(strings[27]));
                }

                if (args.containsKey(strings[24])) {
                    singleInfo.setBlacklist(args.getAsInteger(strings[24]));
                }

                if (args.containsKey(strings[22])) {
                    singleInfo.setBirthday(args.getAsString(strings[22]));
                }

                if (args.containsKey(strings[21])) {
                    singleInfo.setNickname(args.getAsString(strings[21]));
                }

                if (args.containsKey(strings[19])) {
                    singleInfo.setSignature(args.getAsString(strings[19]));
                }

                if (args.containsKey(strings[26])) {
                    singleInfo.setRegion(args.getAsString(strings[26]));
                }

                if (args.containsKey(strings[23])) {
                    singleInfo.setStar(args.getAsInteger(strings[23]));
                }

                if (args.containsKey(strings[20])) {
                    singleInfo.setNotename(args.getAsString(strings[20]));
                }

                if (args.containsKey(strings[31])) {
                    singleInfo.setNoteText(args.getAsString(strings[31]));
                }

                if (args.containsKey(strings[25])) {
                    singleInfo.setUserId(args.getAsLong(strings[25]));
                }

                if (args.containsKey(strings[4])) {
                    new StringBuilder(strings[28]).append(args.getAsInteger(strings[4]));
                    JLog.trace();
                    singleInfo.setUnreadCount(args.getAsInteger(strings[4]));
                }

                if (args.containsKey(strings[30])) {
                    // The stored friend flag is an integer, and only the value 1 counts as friend.
                    singleInfo.setFriendFlag(args.getAsInteger(strings[30]) == 1);
                }
            }
        }
        return ret;
    }

    /**
     * Checks SDK init and login first and returns null if that fails. It then looks in the cache
     * and falls back to ConversationDao.findConversation, caching any hit. It creates nothing
     * itself, so it returns null when neither source has the conversation.
     */
    public final ConversationImpl getOrCreateConversation(ConversationType conType, String targetId, String appkey) {
        if (!CallbackDispatcher.checkInitAndUid(strings[40], null, 0)) {
            return null;
        }
        ConversationImpl conv = null;
        // Single chats with no app key are keyed under Constants.APP_KEY, the same default used
        // when deleting. Without this, "alice" and "alice" plus the default key would be two
        // different cache entries.
        if (ConversationType.single == conType && TextUtils.isEmpty(appkey)) {
            appkey = Constants.APP_KEY;
        }
        conv = findConversation(targetId, appkey);
        new StringBuilder(strings[38]).append(conv);
        JLog.trace();
        if (conv == null) {
            conv = ConversationDao.findConversation(conType, targetId, appkey);
            if (conv != null) {
                cacheConversation(conv);
            }
        }
        new StringBuilder(strings[39]).append(conv);
        JLog.trace();
        return conv;
    }

    public final ConversationImpl getOrCreateSingleConversation(String userName, String appkey) {
        return getOrCreateConversation(ConversationType.single, userName, appkey);
    }

    /**
     * Reads the count straight from the DAO and ignores any unread count held in the cached
     * objects.
     */
    public static int getUnreadCount(ConversationType conType,
                                     String username, String appKey) {
        return ConversationDao.getUnreadCount(conType, username, appKey);
    }

    public final void clear() {
        conversations.clear();
    }

    /**
     * Zeroes the group unread counts on cached objects only. Stored counts and single
     * conversations are left alone.
     */
    public final void clearGroupUnreadCounts() {
        for (ConversationImpl con : conversations.values()) {
            if (ConversationType.group == con.getType()) {
                InternalGroupInfo info = (InternalGroupInfo) con
                        .getTargetInfo();
                info.setUnreadCount(0);
            }
        }
    }

    /**
     * Returns null for an empty target id or key instead of querying the map. ConcurrentHashMap
     * does not accept a null key.
     */
    private ConversationImpl findConversation(String username, String appkey) {
        ConversationImpl con = null;
        if (TextUtils.isEmpty(username)) {
            JLog.d(strings[1], strings[33]);
        } else {
            String key = buildKey(username, appkey);
            if (TextUtils.isEmpty(key)) {
                JLog.d(strings[1], strings[33]);
            } else {
                con = conversations.get(key);
            }
        }

        return con;
    }

    /**
     * Runs only after the init and login check passes. The order is: delete the stored row, drop
     * the cache entry, then cancel any notification shown for the group.
     */
    public final boolean deleteGroupConversation(long groupId) {
        boolean ret = false;
        if (CallbackDispatcher.checkInitAndUid(strings[37], null, 0)) {
            String groupIdStr = String.valueOf(groupId);
            ConversationDao.deleteConversation(ConversationType.group, groupIdStr, "");
            removeConversation(groupIdStr, "");
            NotificationHelper.getInstance(ImApplication.appContext).cancelNotification(groupIdStr, "");
            ret = true;
        }
        return ret;
    }

    /**
     * Appends the ids to the cached member list, then loads each new member's info one id at a
     * time. It returns false if members is null or the group is not cached.
     */
    public final boolean addGroupMembers(long groupId, List<Long> members) {
        boolean ret = false;
        if (members == null) {
            JLog.d(strings[1], strings[3]);
        } else {
            ConversationImpl con = findConversation(String.valueOf(groupId), "");
            if (con != null) {
                InternalGroupInfo groupinfo =
                        (InternalGroupInfo) con
                                .getTargetInfo();
                groupinfo.addMemberIds(members);
                for (Long id : members) {
                    groupinfo.loadMemberInfo(id);
                }
                ret = true;
            } else {
                JLog.trace();
            }
        }
        return ret;
    }

    /**
     * Sends its string argument to the DAO's avatar path update and sets the cached avatar path to
     * the same value.
     */
    public final boolean updateConversationTitle(
            ConversationType conType, String username, String appkey,
            String displayName) {
        ConversationDao.updateAvatarPath(conType, username, appkey, displayName);

        ConversationImpl conImpl = findConversation(username, appkey);
        if (conImpl != null) {
            conImpl.setAvatarPath(displayName);
        } else {
            JLog.trace();
        }
        return true;
    }

    /**
     * Removes the ids from the cached member list, then refreshes member info so the infos match
     * the remaining ids.
     */
    public final boolean removeGroupMembers(long groupId, List<Long> members) {
        boolean ret = false;
        if (members == null) {
            JLog.d(strings[1], strings[3]);
        } else {
            ConversationImpl con = findConversation(String.valueOf(groupId), "");
            if (con != null) {
                InternalGroupInfo groupinfo = (InternalGroupInfo) con
                        .getTargetInfo();
                groupinfo.removeMemberIds(members);
                groupinfo.refreshMemberInfo();
                ret = true;
            } else {
                JLog.trace();
            }
        }
        return ret;
    }

    /**
     * Orders by last message date, newest first. Equal dates compare as 0, so Collections.sort,
     * which is stable, keeps their earlier order. It uses explicit comparisons instead of
     * subtraction, so large long dates cannot overflow an int.
     */
    public static final class LastMsgDateComparator implements Comparator {
        @Override
        public final int compare(Object lhs, Object rhs) {
            ConversationImpl lhsCh = (ConversationImpl) lhs;
            ConversationImpl rhsCh = (ConversationImpl) rhs;
            return lhsCh.getLastMsgDate() > rhsCh.getLastMsgDate() ? -1 : (lhsCh.getLastMsgDate() < rhsCh.getLastMsgDate() ? 1 : 0);
        }
    }

    /**
     * Removes only the in-memory entry. Callers delete the stored row themselves before calling
     * this.
     */
    private boolean removeConversation(String username, String appKey) {
        boolean ret = true;
        if (TextUtils.isEmpty(username)) {
            JLog.d(strings[1], strings[0]);
            ret = false;
        } else {
            String key = buildKey(username, appKey);
            conversations.remove(key);
        }
        return ret;
    }

    /**
     * Applies the same default app key as getOrCreateConversation before deleting, so the cache
     * key removed matches the one that was stored.
     */
    public final boolean deleteSingleConversation(String username,
                                                   String appKey) {
        boolean ret = false;
        if (CallbackDispatcher.checkInitAndUid(strings[41], null, 0)) {
            if (TextUtils.isEmpty(appKey)) {
                appKey = Constants.APP_KEY;
            }
            ConversationDao.deleteConversation(ConversationType.single, username, appKey);

            removeConversation(username, appKey);
            NotificationHelper.getInstance(ImApplication.appContext).cancelNotification(username, appKey);
            ret = true;
        }
        return ret;
    }

    /**
     * Clears the stored unread count, then the cached one. It always returns true, even if the
     * conversation is not cached.
     */
    public final boolean resetUnreadCount(ConversationType conType,
                                           String userName, String appKey) {
        ConversationDao.clearUnreadCount(conType, userName, appKey);

        ConversationImpl converImpl = findConversation(userName,
                appKey);
        if (converImpl != null) {
            converImpl.setUnreadMsgCnt(0);
        } else {
            JLog.trace();
        }
        return true;
    }

    /**
     * An empty or null app key gives the bare target id, for example "123" for a group. Otherwise
     * the target id, the separator and the app key are joined, for example "alice" and "k1" give
     * "alice/k1" on Android, where File.separator is "/".
     */
    private static String buildKey(String targetId, String appkey) {
        return TextUtils.isEmpty(appkey) ? targetId : (targetId
                + keySeparator + appkey);
    }

    static {
        String[] strs = new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", ""};
        // each string is XOR-decoded with a repeating five-value key
        for (int j = 0; j < strs.length; j++) {
            char[] chars = strs[j].toCharArray();
            int pos = 0;
            while (pos < chars.length) {
                int v;
                switch (pos % 5) {
                    case 0:
                        v = 53;
                        break;
                    case 1:
                        v = 105;
                        break;
                    case 2:
                        v = 75;
                        break;
                    case 3:
                        v = 121;
                        break;
                    default:
                        v = 103;
                        break;
                }
                chars[pos] = (char) (v ^ chars[pos]);
                pos++;
            }
            // Decoded values are interned, so equal strings share one instance.
            strs[j] = new String(chars).intern();
        }
        strings = strs;
        // The key separator is the platform file separator, fixed here before any key is built.
        keySeparator = File.separator;
    }
}
