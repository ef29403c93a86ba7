/*
 * Keeps one process-wide static map of InternalUserInfo keyed by user id, in front of UserDao.
 * Reads check the map first, fall back to the database and cache what they find. Setters write the
 * database first and then patch the cached object only if one is already present, so they never
 * add entries. The clear methods issue an asynchronous database update and reset every cached
 * object at once. Column and table arguments come from the strings array, which the last static
 * block fills during class initialization, before any method can run.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.database.AsyncDatabase;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.IdLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserCache {
	/**
	 * Created lazily by getInstance; every other member is static, so the instance carries no
	 * state.
	 */
	private static UserCache instance = null;

	/**
	 * Empties only the in-memory map; database rows stay as they are.
	 */
	public static void clearCache() {
		users.clear();
	}

	/**
	 * Returns null when the id is absent; the long is boxed to a Long key.
	 */
	private static InternalUserInfo getCached(long id) {
		return users.get(id);
	}

	/**
	 * Set to null here and then replaced by the ConcurrentHashMap in the static block below;
	 * static initializers run in textual order, so swapping the two would leave the map null.
	 */
	private static Map<Long, InternalUserInfo> users = null;



	static {
		users = new ConcurrentHashMap<Long, InternalUserInfo>();
	}

	private UserCache() {
	}

	/**
	 * Returns false for a null list; a later entry with the same id replaces an earlier one.
	 */
	private static boolean cacheAll(List<InternalUserInfo> list) {
		if (list == null) {
			return false;
		}

		for (InternalUserInfo user : list) {
			users.put(user.getUserID(), user);
		}
		return true;
	}

	/**
	 * The null check runs before put, so a null user is reported as false and never stored.
	 */
	private static boolean cacheUser(InternalUserInfo user) {
		if (user == null) {
			return false;
		}
		users.put(user.getUserID(), user);
		return true;
	}



	/**
	 * The write goes to strings[0] with strings[1] as its third argument and is not awaited, so
	 * true is returned whatever the database outcome.
	 */
	public static boolean clearBlacklist() {
		ContentValues values = new ContentValues();
		values.put(strings[2], 0);
		DatabaseProxy.updateAsync(strings[0], values, strings[1], null);
		// Cached objects are reset immediately, so getUser returns 0 for the blacklist even before
		// the asynchronous write finishes.
		for (InternalUserInfo user : users.values()) {
			if (user != null)
				user.setBlacklist(0);
		}
		return true;
	}

	public static boolean clearNoDisturb() {
		ContentValues values = new ContentValues();
		values.put(strings[7], 0);
		DatabaseProxy.updateAsync(strings[0], values, strings[6], null);
		for (InternalUserInfo user : users.values()) {
			if (user != null) {
				user.setNoDisturb(0);
			}
		}
		return true;
	}

	public static boolean clearStarred() {
		ContentValues values = new ContentValues();
		values.put(strings[5], 0);
		DatabaseProxy.updateAsync(strings[0], values, strings[4], null);
		for (InternalUserInfo user : users.values()) {
			if (user != null) {
				user.setFriendFlag(false);
			}
		}
		return true;
	}

	public static int getBlacklist(long userId) {
		return UserDao.getBlacklist(userId);
	}

	/**
	 * Synchronized so that two threads racing on the first call cannot create two instances.
	 */
	public static synchronized UserCache getInstance() {
		if (instance == null) {
			instance = new UserCache();
		}
		return instance;
	}

	public static List<UserInfo> getAllUsers() {
		return UserDao.getAllUsers();
	}

	public static int getFlags(long userId) {
		return UserDao.getFriendFlag(userId);
	}

	public static int getStatus(long userId) {
		return UserDao.getNoDisturb(userId);
	}

	public static String[] getExtras(long userId) {
		return UserDao.getUserNameAndKey(userId);
	}

	public static long getUserId(String userName, String appKey) {
		return UserDao.getUserIdByKey(userName, appKey);
	}

	/**
	 * A database miss is not cached, so every later call for that id queries the database again.
	 */
	public static InternalUserInfo getUser(long id) {
		InternalUserInfo user = getCached(id);
		if (user == null) {
			user = UserDao.getUserById(id);
			if (user != null) {
				cacheUser(user);
			}
		}
		return user;
	}

	public static InternalUserInfo getUserByName(String userName,
			String appKey) {
		// The id is computed from name and app key by IdLookup, not read from the database as
		// getUserId does.
		long userId = IdLookup.toUserId(userName, appKey);
		InternalUserInfo user = getCached(userId);
		if (user == null) {
			user = UserDao.getUserById(userId);
			if (user != null) {
				cacheUser(user);
			}
		}
		return user;
	}

	// Cached users are taken as they are, the rest is loaded from the database;
	// the result follows the order of userIdList.
	public static List<UserInfo> getUsers(List<Long> userIdList, int count) {
		if (userIdList == null) {
			return null;
		}
		// Ids missing from the cache are collected so the database is queried once for all of
		// them.
		List<Long> dbUserIdList = new ArrayList<Long>();
		List<UserInfo> result = new ArrayList<UserInfo>();
		for (Iterator<Long> iterator = userIdList.iterator(); iterator.hasNext();) {
			long userId = iterator.next();
			InternalUserInfo user = getCached(userId);
			if (user == null)
				dbUserIdList.add(userId);
			else {
				result.add(user);
			}
		}

		List<InternalUserInfo> dbUsers = UserDao.getUsersByIds(dbUserIdList,
				count);
		if (dbUsers != null) {
			cacheAll(dbUsers);
			result.addAll(dbUsers);
		}

		// Cached users are appended first and database users after, so sorting is needed; for ids
		// [5,3,9] with 3 cached, result [3,5,9] becomes [5,3,9].
		Collections.sort(result, new UserIdComparator(userIdList));
		// A count of 2 with three results keeps the first two; a negative count or one above the
		// size keeps all, and subList returns a view backed by result.
		if (count >= 0 && count <= result.size()) {
			result = result.subList(0, count);
		}
		return result;
	}

	public static long getUserIdByName(SQLiteDatabase db, String userName) {
		return UserDao.getUserIdByName(db, userName);
	}

	public static boolean saveUserInfo(InternalUserInfo user) {
		if (user == null) {
			return false;
		}
		// Upserts with only the avatar flag set; an uncached user is not added to the map
		// afterwards.
		boolean ret = UserDao.upsertUser(user, true, false, false, false);
		if (ret) {
			InternalUserInfo cachedUser = getCached(user.getUserID());
			if (cachedUser != null) {
				cachedUser.copyFrom(user, false, false, false);
			}
		}
		return ret;
	}

	/**
	 * Like the setters below, this writes the database before the cache and returns true
	 * regardless of what the DAO call did.
	 */
	public static boolean setBlacklist(long userId, boolean blackList) {
		UserDao.setBlacklist(userId, blackList);
		InternalUserInfo user = getCached(userId);
		if (user != null)
			user.setBlacklist(blackList ? 1 : 0);
		return true;
	}

	public static boolean setFriendFlag(long userId, boolean starred) {
		// The database takes the flag as 1 or 0, while the cached object takes the boolean.
		UserDao.setFriendFlag(userId, starred ? 1 : 0);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setFriendFlag(starred);
		}
		return true;
	}

	public static boolean setAppKey(long userId, String appKey) {
		UserDao.setAppKey(userId, appKey);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setAppKey(appKey);
		}
		return true;
	}

	public static boolean setGender(long userId, UserInfo.Gender gender) {
		UserDao.setGender(userId, gender);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setGender(gender);
		}
		return true;
	}

	public static boolean setNickname(long userId, String nickname) {
		UserDao.setNickname(userId, nickname);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setNickname(nickname);
		}
		return true;
	}

	public static boolean setNoDisturb(long userId, boolean noDisturb) {
		UserDao.setNoDisturb(userId, noDisturb);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			// The cached object stores no-disturb as 1 or 0 rather than as a boolean.
			user.setNoDisturb(noDisturb ? 1 : 0);
		}
		return true;
	}

	public static boolean setNotename(long userId, String notename) {
		UserDao.setNotename(userId, notename);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setNotename(notename);
		}
		return true;
	}

	public static boolean setNoteText(long userId, String noteText) {
		UserDao.setNoteText(userId, noteText);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setNoteText(noteText);
		}
		return true;
	}

	public static boolean setRegion(long userId, String region) {
		UserDao.setRegion(userId, region);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setRegion(region);
		}
		return true;
	}

	public static boolean setAvatar(long userId, String avatar) {
		UserDao.setAvatar(userId, avatar);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setAvatar(avatar);
		}
		return true;
	}

	public static boolean setSignature(long userId, String signature) {
		UserDao.setSignature(userId, signature);
		InternalUserInfo user = getCached(userId);
		if (user != null) {
			user.setSignature(signature);
		}
		return true;
	}

	public static boolean updateUser(InternalUserInfo user) {
		if (user != null) {
			// Uses saveUser instead of upsertUser, and copyFrom is called with all three flags
			// false, as in saveUserInfo.
			UserDao.saveUser(user);
			InternalUserInfo cachedUser = getCached(user.getUserID());
			if (cachedUser != null) {
				cachedUser.copyFrom(user, false, false, false);
			}
			return true;
		}
		return false;
	}

	public static boolean updateUsers(List<InternalUserInfo> newUsers, boolean isAvatar, boolean isNoDisturb, boolean isBlackList, boolean isGroupState) {
		if (newUsers == null) {
			return false;
		}

		// The database write runs on the shared executor only when the check passes.
		BatchUpdateTask task = new BatchUpdateTask(newUsers, isAvatar, isNoDisturb, isBlackList, isGroupState);
		if (!CallbackDispatcher.checkInitialized(strings[3])) {
			AsyncTask.forResult(null);
		} else {
			AsyncTask.call(new TransactionCall(task), AsyncDatabase.sharedExecutor);
		}

		// The cache is patched without waiting for the database task, and copyFrom gets the three
		// non-avatar flags; true is returned even when the write was not started.
		for (InternalUserInfo user : newUsers) {
			InternalUserInfo cachedUser = getCached(user.getUserID());
			if (cachedUser != null) {
				cachedUser.copyFrom(user, isNoDisturb, isBlackList, isGroupState);
			}
		}
		return true;
	}

	/**
	 * Orders users by their position in userIds, calling indexOf on each comparison, so every
	 * compare scans the list; an id absent from the list gets -1 and sorts first.
	 */
	public static final class UserIdComparator implements Comparator {
		private List<Long> userIds;

		public UserIdComparator(List<Long> userIds) {
			this.userIds = userIds;
		}

		@Override
		public final int compare(Object o1, Object o2) {
			UserInfo user1 = (UserInfo)o1;
			UserInfo user2 = (UserInfo)o2;

			int index1 = this.userIds.indexOf(user1.getUserID());
			int index2 = this.userIds.indexOf(user2.getUserID());

			return index1 > index2?1:(index1 < index2?-1:0);
		}
	}

    /**
     * Filled by the static block below, one entry per element of the encoded array.
     */
    private static final String[] strings;

    static {
        String[] encoded = new String[]{"", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
    }

    // Reverses the XOR obfuscation of the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends only on i % 5, so index 7 uses the case 2 key and the pattern
            // repeats every five characters.
            switch (i % 5) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 92;
                    break;
                case 3:
                    key = 56;
                    break;
                default:
                    key = 119;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
}
