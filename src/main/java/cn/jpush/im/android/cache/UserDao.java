/*
 * Caches user records in a local SQLite table reached through DatabaseProxy, turning each row into
 * an InternalUserInfo and each entity back into ContentValues. Reads run synchronously and fall
 * back to a default (0, null, an empty list or false) when CallbackDispatcher.checkInitialized
 * fails or no row matches. Most writes return an AsyncTask<Boolean> built from chained
 * continuations. After a successful write, the written values go to ConversationCache so single
 * conversations pick up new text and details, and inserts and upserts register the name, appKey
 * and id with IdLookup. Table and column names all come from the shared STRINGS table, and every
 * cursor helper closes its cursor itself.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jpush.android.Constants;
import cn.jpush.android.util.JLog;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.IdLookup;
import cn.jpush.im.android.utils.SqlUtil;

import java.util.ArrayList;
import java.util.List;

public final class UserDao {

    /**
     * Filled once at class load and never reassigned; its entries serve as the table name, column
     * names, selection fragments and log text throughout the class, so each index fixes which
     * column a call touches.
     */
    private static final String[] STRINGS;

    static {
        // Callers rely on position, not content: the result array keeps the same length and order
        // as this one.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        STRINGS = decoded;
    }

    // XOR with a five-char repeating key
    private static String decode(String value) {
        // The key cycles with i % 5, so chars 0 and 5 use the first key value and chars 1 and 6
        // the second; applying the same XOR twice restores the input.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 59;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        // Results are interned, so equal decoded entries share one String instance.
        return new String(chars).intern();
    }

	/**
	 * Walks every row and keeps only the last row's value, so the result is true only when that
	 * final value is above zero. A null or empty cursor gives false. The cursor is closed on every
	 * path. saveUser and existsUser use this result to choose between update and insert.
	 */
	private static boolean readFriendFlag(Cursor cursor) {
		int friendFlag = 0;

		if (cursor == null || cursor.getCount() <= 0) {
			if (null != cursor) cursor.close();
		} else {
			try {
				while (cursor.moveToNext()) {
					friendFlag = cursor.getInt(cursor
							.getColumnIndex(STRINGS[29]));
				}
			} finally {
				cursor.close();
			}
		}

		JLog.d();
		return friendFlag > 0;
	}

	/**
	 * Reads only the first row. 0 doubles as the "not found" result for getUserIdByName and
	 * getUserIdByKey.
	 */
	private static long readUserId(Cursor cursor) {
		long userId = 0;

		if (cursor == null || cursor.getCount() <= 0) {
			if (null != cursor) cursor.close();
		} else {
			try {
				if (cursor.moveToNext()) {
					userId = cursor.getLong(cursor
							.getColumnIndex(STRINGS[1]));
				}
			} finally {
				cursor.close();
			}
		}

		return userId;
	}

	/**
	 * Always returns a two-slot array, name in slot 0 and appKey in slot 1; both slots stay null
	 * when no row matches.
	 */
	private static String[] readUserNameAndKey(Cursor cursor) {
		String[] passwordStrings = new String[2];

		if (cursor == null || cursor.getCount() <= 0) {
			if (null != cursor) cursor.close();
		} else {
			try {
				if (cursor.moveToNext()) {
					passwordStrings[0] = cursor.getString(cursor
							.getColumnIndex(STRINGS[11]));
					passwordStrings[1] = cursor.getString(cursor
							.getColumnIndex(STRINGS[12]));
				}

			} finally {
				cursor.close();
			}
		}

		return passwordStrings;
	}

	/**
	 * Returns null for a null or empty cursor. When several rows match, each earlier entity is
	 * built and then replaced, so only the last row survives.
	 */
	private static InternalUserInfo cursorToLastUser(Cursor cursor) {
		InternalUserInfo userEntity = null;
		if (cursor == null || cursor.getCount() <= 0) {
            if (null != cursor) cursor.close();
        }else {
			try {
				// 取得最后一条记录
				while (cursor.moveToNext()) {
					userEntity = cursorToUser(cursor);
				}
			} finally {
				cursor.close();
			}
		}

		return userEntity;
	}

	/**
	 * Gives an empty list, never null, for a null or empty cursor. List order follows cursor
	 * order.
	 */
	static List<UserInfo> cursorToUserList(Cursor cursor) {
		List<UserInfo> userList = new ArrayList<UserInfo>();
		if (cursor == null || cursor.getCount() <= 0) {
            if (null != cursor) cursor.close();
        } else {
			try {
				while (cursor.moveToNext()) {
					userList.add(cursorToUser(cursor));
				}
			} finally {
				cursor.close();
			}
		}


		return userList;
	}

	/**
	 * Maps only the row the cursor currently points at. It neither moves nor closes the cursor, so
	 * the caller keeps ownership of it.
	 */
	private static InternalUserInfo cursorToUser(Cursor cursor) {
		if (cursor == null) return null;

		InternalUserInfo userEntity = new InternalUserInfo();

		userEntity.setUserId(
                cursor.getLong(cursor.getColumnIndex(STRINGS[1])));
		userEntity.setUserName(
                cursor.getString(cursor.getColumnIndex(STRINGS[11])));
		userEntity.setNickname(
                cursor.getString(cursor.getColumnIndex(STRINGS[16])));
		userEntity.setNotename(
                cursor.getString(cursor.getColumnIndex(STRINGS[15])));
        userEntity.setNoteText(cursor.getString(cursor.getColumnIndex(
                STRINGS[34])));
		userEntity.setSignature(
                cursor.getString(cursor.getColumnIndex(STRINGS[30])));
		userEntity.setExtra(
                cursor.getString(cursor.getColumnIndex(STRINGS[0])));
		userEntity.setRegion(
                cursor.getString(cursor.getColumnIndex(STRINGS[7])));
		userEntity.setStar(
                cursor.getInt(cursor.getColumnIndex(STRINGS[31])));
		userEntity.setBlacklist(
                cursor.getInt(cursor.getColumnIndex(STRINGS[5])));
		userEntity.setNoDisturb(
                cursor.getInt(cursor.getColumnIndex(STRINGS[2])));
        String genderText = cursor.getString(cursor.getColumnIndex(
                STRINGS[26]));
        // Only a stored value of exactly 1 counts as a friend, so a stored 2 reads back as not a
        // friend.
        userEntity.setFriendFlag(cursor.getInt(cursor.getColumnIndex(
                STRINGS[28])) == 1);
        if (genderText.equals("")) {
            userEntity.setGender(UserInfo.Gender.unknown);
        } else if (genderText.equals("")) {
            userEntity.setGender(UserInfo.Gender.male);
        } else if (genderText.equals("")) {
            userEntity.setGender(UserInfo.Gender.female);
        }

		userEntity.setGenderText(genderText);
        userEntity.setAvatar(
                cursor.getString(cursor.getColumnIndex(STRINGS[27])));

        String appKey = cursor.getString(cursor.getColumnIndex(
                STRINGS[12]));
        // A row with no appKey gets Constants.APP_KEY on the entity. If the SDK is initialized and
        // the name is known, an async update also writes that key into every row with this user
        // name, so later reads find it stored. The update is started but not awaited.
        if (TextUtils.isEmpty(appKey)) {
            userEntity.setAppKey(Constants.APP_KEY);
            String userName = userEntity.getUserName();
            if (!CallbackDispatcher.checkInitialized(STRINGS[33])) {
                AsyncTask.forResult(false);
            } else if (userName == null) {
                // With no user name there is nothing to match rows on, so only a warning is logged
                // and nothing is written back.
                JLog.w(STRINGS[10], STRINGS[32]);
                AsyncTask.forResult(false);
            } else {
                ContentValues cv = new ContentValues();
                cv.put(STRINGS[12], Constants.APP_KEY);
                DatabaseProxy.updateAsync(STRINGS[4], cv,
                        SqlUtil.buildSelection(new String[]{STRINGS[11]}),
                        new String[]{userName});
            }
        } else {
            userEntity.setAppKey(appKey);
        }

		return userEntity;
	}

	/**
	 * The selection is colName joined with a fixed fragment and bound to param. A missing user
	 * therefore reads as 0, the same as a stored 0.
	 */
	private static int queryIntByColumn (String colName, String[] param,
                                    String columnName) {
		 Cursor cursor = DatabaseProxy.query(STRINGS[4], new String[]{
				columnName}, colName + STRINGS[14], param, null,
				null);

		return readIntColumn(cursor, columnName);
	}

    /**
     * Ten base columns are always written. The three flags add optional groups: the friend group
     * writes the 1/0 friend flag, note name and note text together. Keys left out keep their
     * stored values on update; for example, includeFriend=false keeps an existing note name.
     */
    private static ContentValues buildContentValues(InternalUserInfo userEntity,
                                                    boolean includeBlacklist, boolean includeNoDisturb, boolean includeFriend) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[1], userEntity.getUserID());
        cv.put(STRINGS[11], userEntity.getUserName());
        cv.put(STRINGS[16], userEntity.getNickname());
        cv.put(STRINGS[30], userEntity.getSignature());
        cv.put(STRINGS[26], userEntity.getGenderText());
        cv.put(STRINGS[0], userEntity.getExtra());
        cv.put(STRINGS[7], userEntity.getRegion());
        cv.put(STRINGS[27], userEntity.getAvatar());
        cv.put(STRINGS[12], userEntity.getAppKey());
        cv.put(STRINGS[31], userEntity.getStar());
        if (includeBlacklist) {
            cv.put(STRINGS[5], userEntity.getBlacklist());
        }
        if (includeNoDisturb) {
            cv.put(STRINGS[2], userEntity.getNoDisturb());
        }
        if (includeFriend) {
            cv.put(STRINGS[28], userEntity.isFriend() ? 1 : 0);
            cv.put(STRINGS[15], userEntity.getNotename());
            cv.put(STRINGS[34], userEntity.getNoteText());
        }

        return cv;
    }

	// 从cursor中读取数据库中的列为指定值的数据， 若没有读到信息， 不作任何更新操作
	private static int readIntColumn(Cursor cursor, String columnName) {
		// Reads the first row only and returns 0 when nothing matches, so the caller cannot tell
		// "no row" from a stored 0.
		int value = 0;
		if (cursor == null || cursor.getCount() <= 0) {
            if (null != cursor) cursor.close();
        }else {
			try {
				if (cursor.moveToNext()) {
					value = cursor.getInt(cursor
							.getColumnIndex(columnName));
				}
			} finally {
				cursor.close();
			}
		}

        return value;
	}

    private static String readStringColumn(Cursor cursor, String colName) {
        // Defaults to an empty string when no row matches. A stored SQL NULL still comes back as
        // null, because Cursor.getString returns null for it.
        String value = "";
        if (cursor == null || cursor.getCount() <= 0) {
            if (null != cursor) cursor.close();
        }else {
            try {
                if (cursor.moveToNext()) {
                    value = cursor.getString(cursor
                            .getColumnIndex(colName));
                }
            } finally {
                cursor.close();
            }
        }

        return value;
    }

    /**
     * Each single-field setter below puts one column into fresh ContentValues and delegates to
     * updateByUserId. The conversation cache is refreshed only when that update reports success.
     */
    protected static AsyncTask<Boolean> setNickname(final long userId,
                                                    String nickName) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[16], nickName);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setNotename(final long userId,
                                                     String note) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[15], note);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setNoteText(final long userId,
                                                    String noteText) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[34], noteText);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setAvatar(final long userId,
                                                  String avatarKey) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[27], avatarKey);

        return updateByUserId(cv, userId);
    }

	/**
	 * Returns the stored int as-is; callers treat non-zero as blacklisted only if they choose to,
	 * and an absent user gives 0.
	 */
	protected static int getBlacklist(long userId) {
        return queryIntByColumn(STRINGS[1],
                new String[]{String.valueOf(userId)}, STRINGS[5]);
	}

    protected static int getNoDisturb(long userId) {
        return queryIntByColumn(STRINGS[1],
                new String[]{String.valueOf(userId)},
                STRINGS[2]);
    }

    protected static int getFriendFlag(long userId) {
        return queryIntByColumn(STRINGS[1],
                new String[]{String.valueOf(userId)},
                STRINGS[28]);
    }

    /**
     * Stores the raw int unchanged, while cursorToUser treats only 1 as a friend. Passing 2 here
     * therefore reads back as not a friend.
     */
    protected static AsyncTask<Boolean> setFriendFlag(long userId,
                                                      int friendFlag) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[28], friendFlag);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setBlacklist(long userId,
                                                     boolean isBlack) {
        ContentValues cv = new ContentValues();
        // Booleans are stored as 1 or 0, matching what buildContentValues writes for these flags.
        cv.put(STRINGS[5], isBlack ? 1 : 0);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setNoDisturb(long userId,
                                                     boolean isNoDisturb) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[2], isNoDisturb ? 1 : 0);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setRegion(final long userId,
                                                  String region) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[7], region);

        return updateByUserId(cv, userId);
    }

    /**
     * Maps the enum to the text stored in the gender column. A null gender throws
     * NullPointerException in the switch.
     */
    protected static AsyncTask<Boolean> setGender(final long userId,
                                  cn.jpush.im.android.api.model.UserInfo.Gender gender) {
        String genderText = "";

        switch (gender) {
            case male :
                genderText = "";
                break;
            case female :
                genderText = "";
                break;
            case unknown:
                genderText = "";
                break;
        }
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[26], genderText);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setSignature(final long userId,
                                                     String signature) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[30], signature);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setAppKey(final long userId,
                                                  String appKey) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[12], appKey);

        return updateByUserId(cv, userId);
    }

    protected static AsyncTask<Boolean> setExtra(final long userId,
                                                 String extra) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[0], extra);

        return updateByUserId(cv, userId);
    }

    private static AsyncTask<Boolean> updateByUserId (final ContentValues cv,
                                                      final long userId) {
        // Returns an already-completed false task when uninitialized, so callers can chain on the
        // result either way.
        if (!CallbackDispatcher.checkInitialized(STRINGS[18])) {
            return AsyncTask.forResult(false);
        }

        String selelction = SqlUtil.buildSelection(new String[]{STRINGS[1]});

        // Rows are matched by user id only. cv is final because the continuation reuses the same
        // values to refresh the cache.
        return DatabaseProxy.updateAsync(STRINGS[4], cv, selelction, new String[]{String.valueOf(userId)})
                .continueWith(new Continuation<Boolean, Boolean>() {
                    @Override
                    public Boolean then(AsyncTask<Boolean> task) throws Exception {
                        boolean isUpdated = task.getResult();
                        if (isUpdated) {
                            // Name and appKey come from IdLookup, not from cv, so the cache
                            // refresh depends on this id having been registered earlier.
                            String userName = IdLookup.getUserName(userId);
                            String appKey = IdLookup.getAppKey(userId);
                            ConversationCache.getInstance().updateSingleInfo(userName, appKey, cv);
                            // Runs after the row is written, so the note name it reads from the
                            // database is already the new one. Example: setNickname("Ann") on a
                            // user whose stored note is "Boss" leaves the title alone; with an
                            // empty stored note, the title becomes "Ann".
                            notifyConversationChange(userId, userName, appKey, cv);
                        }

                        return isUpdated;
                    }
                });
    }

    /**
     * Queries the given database directly instead of going through DatabaseProxy, so the caller
     * chooses the connection. It matches on name alone; when several rows share the name, the
     * first row's id wins. Returns 0 when uninitialized or unmatched.
     */
    protected static long getUserIdByName(SQLiteDatabase db, String userName) {
        long userId = 0;
        if (!CallbackDispatcher.checkInitialized(STRINGS[19])) {
            return userId;
        }

        String selection = SqlUtil.buildSelection(new String[]{STRINGS[11]});
        Cursor cursor = db.query(STRINGS[4], new String[]{
                STRINGS[1]}, selection, new String[]{userName},
                null, null, null);

        return readUserId(cursor);
    }

    /**
     * Returns null only when uninitialized; otherwise it returns the two-slot array, whose slots
     * may be null.
     */
    protected static String[] getUserNameAndKey(long userId) {
        if (!CallbackDispatcher.checkInitialized(STRINGS[25])) {
            return null;
        }

        String selection = SqlUtil.buildSelection(new String[]{STRINGS[1]});
        Cursor cursor = DatabaseProxy.query(STRINGS[4], new String[] {STRINGS[11], STRINGS[12]}, selection, new String[]{String.valueOf(userId)} ,null, null);

        return readUserNameAndKey(cursor);
    }

    public static AsyncTask<Boolean> saveUser(final InternalUserInfo userEntity) {
        // A null entity is logged and reported as a completed false task, with no database access.
        if (userEntity == null) {
            JLog.e(STRINGS[10], STRINGS[13]);
            return AsyncTask.forResult(false);
        }

        // Aligns the gender enum with the gender text before any values are built.
        normalizeGender(userEntity);
        final String username = userEntity.getUserName();
        final String appKey = userEntity.getAppKey();

        AsyncTask<Boolean> existsTask;
        // When uninitialized, the existence check reads as false, so the flow falls to insertUser,
        // which does no initialization check of its own.
        if (!CallbackDispatcher.checkInitialized(STRINGS[8])) {
            existsTask = AsyncTask.forResult(false);
        } else {
            String selection = new StringBuilder(STRINGS[9])
                    .append(SqlUtil.buildSelection(new String[]{STRINGS[11], STRINGS[12]})).toString();

            // The selection is a fixed prefix followed by name and appKey placeholders. Existence
            // is judged by readFriendFlag on the returned rows.
            existsTask = DatabaseProxy.queryAsync(selection, new String[]{username, appKey})
                    .continueWith(new Continuation<Cursor, Boolean>() {
                        @Override
                        public Boolean then(AsyncTask<Cursor> task) throws Exception {
                            return readFriendFlag(task.getResult());
                        }
                    });
        }

        // continueWithTask makes the returned task finish only after the inner update or insert
        // does.
        return existsTask.continueWithTask(new Continuation<Boolean, AsyncTask<Boolean>>() {
            @Override
            public AsyncTask<Boolean> then(AsyncTask<Boolean> task) throws Exception {
                if (task.getResult()) {
                    // An existing row is updated with every optional group and with conversation
                    // refresh turned on.
                    return updateUser(userEntity, true, true, true, true);
                }
                return insertUser(userEntity).continueWith(new Continuation<Long, Boolean>() {
                    @Override
                    public Boolean then(AsyncTask<Long> insertTask) throws Exception {
                        // An insert counts as saved only when it yields a positive row id.
                        return insertTask.getResult() > 0L;
                    }
                });
            }
        });
    }

    /**
     * Synchronous counterpart of saveUser that blocks the calling thread on database work. The
     * update path writes only the chosen groups and refreshes conversations only if asked. The
     * insert path always writes every group and always refreshes on success. Returns false for a
     * null entity.
     */
    public static boolean upsertUser(InternalUserInfo userEntity,
                                     boolean isUpdateConversation,
                                     boolean includeBlacklist,
                                     boolean includeNoDisturb,
                                     boolean includeFriend) {
        boolean updateResult = false;
        if (userEntity == null) {
           JLog.e(STRINGS[10], STRINGS[17]);
            return updateResult;
        }

        //转换gender
        normalizeGender(userEntity);

        if (existsUser(userEntity.getUserName(), userEntity.getAppKey())) {
            if (!CallbackDispatcher.checkInitialized(STRINGS[18]) || userEntity == null) {
                return false;
            }

            ContentValues cv = buildContentValues(userEntity,
                    includeBlacklist, includeNoDisturb,
                    includeFriend);

            // The row is matched on name plus appKey, so the id in cv overwrites whatever id the
            // row stored.
            updateResult = DatabaseProxy.update(STRINGS[4], cv,
                    SqlUtil.buildSelection(new String[]{STRINGS[11],
                            STRINGS[12]}),
                    new String[]{userEntity.getUserName(), userEntity.getAppKey()});

            if (updateResult && isUpdateConversation) {
                notifyUserUpdated(userEntity, cv);
            }
        } else {
            ContentValues cv = buildContentValues(userEntity,
                    true, true,
                    true);
            // The insert returns the new row id; any value of 0 or below counts as failure.
            long userId = DatabaseProxy.insert(STRINGS[4], cv);
            if (userId > 0) {
                notifyUserUpdated(userEntity, cv);
            }

            updateResult = userId > 0;
        }

        return updateResult;
    }

    /**
     * Returns a completed false task when uninitialized or given a null entity. Otherwise it
     * updates by name plus appKey and, if the update succeeds and isUpdateConversation is set,
     * pushes the same cv to the conversation cache.
     */
    protected static AsyncTask<Boolean> updateUser(final InternalUserInfo userEntity,
                                             final boolean isUpdateConversation,
                                             boolean includeBlacklist,
                                             boolean includeNoDisturb,
                                             boolean includeFriend) {
        if (!CallbackDispatcher.checkInitialized(STRINGS[18]) || userEntity == null) {
            return AsyncTask.forResult(false);
        }

        final ContentValues cv = buildContentValues(userEntity,
                includeBlacklist, includeNoDisturb,
                includeFriend);

        return DatabaseProxy.updateAsync(STRINGS[4], cv,
                SqlUtil.buildSelection(new String[]{STRINGS[11],
                        STRINGS[12]}),
                new String[]{userEntity.getUserName(), userEntity.getAppKey()})
                .continueWith(new Continuation<Boolean, Boolean>() {

                    @Override
                    public Boolean then(AsyncTask<Boolean> task) throws Exception {
                        boolean updateResult = task.getResult();
                        if (updateResult && isUpdateConversation) {
                            notifyUserUpdated(userEntity, cv);
                        }

                        return updateResult;
                    }
                });
    }

    /**
     * Always writes every optional group.
     */
    protected static AsyncTask<Long> insertUser(final InternalUserInfo userEntity) {
        final ContentValues cv = buildContentValues(userEntity, true, true,
                true);
        return DatabaseProxy.insertAsync(STRINGS[4], cv)
                .continueWithTask(new Continuation<Long, AsyncTask<Long>>() {
                    @Override
                    public AsyncTask<Long> then(AsyncTask<Long> task) throws Exception {
                        long defaultId = task.getResult();
                        if (defaultId > 0) {
                            notifyUserUpdated(userEntity, cv);
                        }
                        // Returning the original task passes its id, or its error, straight
                        // through to the caller.
                        return task;
                    }
                });
    }

    /**
     * Refreshes conversation text first, then the avatar path when a file is set, then the cached
     * single-conversation details. Last of all it registers name, appKey and id with IdLookup,
     * which is what later lets updateByUserId resolve this id.
     */
    private static void notifyUserUpdated(InternalUserInfo userEntity,
                                          ContentValues values) {
        String userName = userEntity.getUserName();
        String appKey = userEntity.getAppKey();
        long userId = userEntity.getUserID();
        notifyConversationChange(userId, userName, appKey, values);

        if (userEntity.getAvatarFile() != null) {
            new StringBuilder(STRINGS[3])
                    .append(userEntity.getAvatarFile());
            JLog.d();
            final String fPath = userEntity.getAvatarFile().getAbsolutePath();
            ConversationCache.getInstance().updateConversationTitle(ConversationType.single, userName, appKey, fPath);
        }

        ConversationCache.getInstance().updateSingleInfo(userName, appKey, values);

        IdLookup.register(userName, appKey, userId);
    }

    /**
     * Chooses a new conversation text. A non-empty note name in the written values wins. Otherwise
     * the nickname is used, but only while the stored note name is empty. If neither applies, the
     * cache is left unchanged.
     */
    private static void notifyConversationChange(long userId, String userName,
                                                 String appKey,
                                                 ContentValues values) {
        //更新会话名称
        String oldNotename = readStringColumn(DatabaseProxy.query(STRINGS[4],
                new String[]{STRINGS[15]}, STRINGS[1] + STRINGS[14],
                new String[]{String.valueOf(userId)}, null, null), STRINGS[15]);
        String nickname = values.getAsString(STRINGS[16]);
        String notename = values.getAsString(STRINGS[15]);
        String title = null;
        boolean hasTitle = false;
        if (!TextUtils.isEmpty(notename)) {
            //如果修改了备注label，则取修改后的值
            JLog.d();
            title = notename;
            hasTitle = true;
        } else if (TextUtils.isEmpty(oldNotename) && !TextUtils.isEmpty(nickname)) {
            JLog.d();
            title = nickname;
            hasTitle = true;
        }

        if (hasTitle) {
            JLog.d();
            ConversationCache.getInstance().updateConversationText(ConversationType.single, userName, appKey, title);
        }
    }

    /**
     * Returns false when uninitialized. Otherwise it returns true only when the last matching
     * row's checked column is above zero.
     */
    protected static boolean existsUser(String userName, String appKey) {
        if (!CallbackDispatcher.checkInitialized(STRINGS[8])) {
            return false;
        }
        String selection = new StringBuilder(STRINGS[9])
                .append(SqlUtil.buildSelection(new String[]{STRINGS[11], STRINGS[12]})).toString();

        return readFriendFlag(DatabaseProxy.queryRows(selection,
                new String[]{userName, appKey}));
    }

    /**
     * Returns 0 when uninitialized or when no row has this name and appKey.
     */
    protected static long getUserIdByKey(String userName, String appKey) {
        if (!CallbackDispatcher.checkInitialized(STRINGS[35])) {
            return 0l;
        }

        String selection = SqlUtil.buildSelection(new String[]{STRINGS[11],
                STRINGS[12]});
        Cursor cursor = DatabaseProxy.query(STRINGS[4],
                new String[]{STRINGS[1]}, selection,
                new String[]{userName, appKey}, null, null);

        return readUserId(cursor);
    }

    /**
     * Returns null when uninitialized or when no row has this id.
     */
    protected static InternalUserInfo getUserById(long userId) {
        String selection = SqlUtil.buildSelection(new String[]{STRINGS[1]});
        return queryUser(selection, new String[]{String.valueOf(userId)});
    }

    /**
     * Returns null when uninitialized or when no row has this name and appKey.
     */
    protected static InternalUserInfo getUserByKey(String userName, String appKey) {
        String selection = SqlUtil.buildSelection(new String[]{STRINGS[11],
                STRINGS[12]});
        return queryUser(selection, new String[]{userName, appKey});
    }

    private static InternalUserInfo queryUser(String selection, String[] selectionArgs) {
        if (!CallbackDispatcher.checkInitialized(STRINGS[8])) {
            return null;
        }

        // A null projection fetches all columns, which cursorToUser needs to read.
        Cursor cursor = DatabaseProxy.query(STRINGS[4], null,
                selection, selectionArgs, null, null);

        return cursorToLastUser(cursor);
    }

    public static List<UserInfo> getAllUsers() {
        // Returns null when uninitialized but an empty list when the table has no matching rows,
        // so callers must handle both.
        if (!CallbackDispatcher.checkInitialized(STRINGS[20])) {
            return null;
        }
        Cursor cursor = DatabaseProxy.query(STRINGS[4], null, STRINGS[21],
                null, null, null);


        return cursorToUserList(cursor);
    }

    protected static List<InternalUserInfo> getUsersByIds(List<Long> jdList, int sortId) {
        List<InternalUserInfo> returnList = new ArrayList<>();

        if (!CallbackDispatcher.checkInitialized(STRINGS[23])) {
            return returnList;
        }

        // Works on a copy, so the caller's list is not changed when collectUsers removes matched
        // ids.
        List<Long> readyList = new ArrayList<>();
        readyList.addAll(jdList);
        String ids = joinIds(jdList);
        String selection = null;
        if (TextUtils.isEmpty(ids)) {
            JLog.d();
        } else {
            selection = STRINGS[22] +
            ids;
            // A sortId of -1 adds no extra clause; any other value is appended after a fixed
            // fragment.
            if (-1 != sortId) {
                selection = selection + STRINGS[24] + sortId;
            }
        }

        // An empty id list returns the empty result without running a query.
        if (selection == null) {
            return returnList;
        }

        Cursor cursor = DatabaseProxy.queryRows(selection,null);

        return collectUsers(cursor, returnList, readyList);
    }

    /**
     * Keeps only rows whose id is still pending in readyList, removing each id as it matches. A
     * duplicate row for the same id is therefore added once, unless the id was requested twice.
     */
    private static List<InternalUserInfo> collectUsers(Cursor cursor,
                                                 List<InternalUserInfo> collection,
                                                 List<Long> readyList) {
        if (cursor == null || cursor.getCount() <= 0) {
            if (null != cursor) cursor.close();
        } else {
            try {
                while (cursor.moveToNext()) {
                    InternalUserInfo userEntity = cursorToUser(cursor);
                    // The id is boxed so that List.remove(Object) runs; a primitive argument would
                    // select remove(int index) instead.
                    if (readyList.remove(Long.valueOf(userEntity.getUserID()))) {
                        collection.add(userEntity);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return collection;
    }

    /**
     * Returns null for a null or empty list, otherwise a fixed prefix followed by every id in list
     * order.
     */
    private static String joinIds(List<Long> jdList) {
        String userIds = null;
        if (jdList != null && jdList.size() > 0) {
            StringBuilder selection = new StringBuilder();
            selection.append(STRINGS[6]);
            final int size = jdList.size();

            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    selection.append(jdList.get(i)).append("");
                } else {
                    selection.append(jdList.get(i)).append("");
                }
            }
            userIds = selection.toString();
        }

        return userIds;
    }

    /**
     * Sets only the enum from the stored text; the text itself is what buildContentValues writes.
     * A null gender text throws NullPointerException here.
     */
    private static void normalizeGender(InternalUserInfo userEntity) {
        String genderText = userEntity.getGenderText();
        if (genderText.equals("")){
            userEntity.setGender(UserInfo.Gender.unknown);
        } else if ((genderText.equals(""))) {
            userEntity.setGender(UserInfo.Gender.male);
        } else if (genderText.equals("")) {
            userEntity.setGender(UserInfo.Gender.female);
        }
    }
}
