/*
 * Keeps one SQLite database per user, with the file named from the user id, and hands out a single
 * shared AsyncDatabase connection counted by refCount. getInstance builds the helper for
 * SdkState's current user; switchUser replaces the helper and connection for another user and can
 * register a one-shot ReadyListener that onDatabaseOpen fires. The create, upgrade and downgrade
 * hooks run statements from a string table that the static initializer fills when the class loads,
 * and that initializer also creates refCount. All shared state is static, and the three static
 * entry points synchronize on the class.
 */
package cn.jpush.im.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.util.JLog;
import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.SdkState;
import cn.jpush.im.android.database.upgrade.DatabaseUpgradeV3;
import cn.jpush.im.android.database.upgrade.UserTableUpgrade;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Final, with a private constructor, so instances come only from getInstance and switchUser.
 */
public final class DatabaseManager extends DatabaseHelper {
    /**
     * Connection returned by acquireSession; a new one is opened whenever the counter goes from 0
     * to 1, and switchUser replaces it.
     */
    private static AsyncDatabase session;
    private static DatabaseManager instance;
    private static long userId;
    /**
     * Must be set before the constructor runs, because the constructor passes this static field to
     * DatabaseHelper.
     */
    private static String dbName;

    private DatabaseManager(Context context) {
        super(context, dbName);
    }

    /**
     * Builds the singleton lazily for SdkState's current user; later calls return the same
     * instance unchanged, and only switchUser moves it to another user.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            userId = SdkState.getUserId();
            // A user id of 0 takes the prefix strings[7]; any other id uses its decimal digits, so
            // 10086 gives "10086" followed by strings[8].
            dbName = (userId == 0L ? strings[7] : String.valueOf(userId)) + strings[8];
            new StringBuilder(strings[9]).append(dbName);
            JLog.debug();
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * Unlike getInstance there is no zero check, so targetUserId 0 gives "0" plus strings[8]. The
     * listener is stored before the new helper opens anything, so onDatabaseOpen can find it.
     */
    public static synchronized void switchUser(long targetUserId, ReadyListener listener) {
        readyListener = listener;
        userId = targetUserId;
        dbName = userId + strings[8];
        // The previous connection is finished first: any pending transaction is ended, then the
        // session is closed, before a helper for the new file is built.
        if (session != null && session.isOpen()) {
            if (session.inTransaction()) {
                session.endTransaction();
            }
            session.close();
        }
        // Uses the application context rather than a caller's context.
        instance = new DatabaseManager(ImApplication.appContext);
        // A connection is opened on the new helper and then closed with the counter reset to 0, so
        // the next acquireSession sees 0 to 1 and opens a fresh connection instead of reusing this
        // closed one.
        session = instance.getConnection();
        refCount.set(0);
        session.close();
    }


    /**
     * One-shot callback: set by switchUser and cleared after it fires.
     */
    private static ReadyListener readyListener;
    /**
     * Holds 27 entries, indices 0 to 26, filled once by the static initializer and read by index
     * in the hooks.
     */
    private static final String[] strings;
    /**
     * Counts acquireSession calls since the last reset; it is created by the static initializer,
     * so it exists before any method runs.
     */
    private static AtomicInteger refCount;

    @Override
    public final void onDatabaseOpen(SQLiteDatabase sqLiteDatabase) {
        super.onDatabaseOpen(sqLiteDatabase);
        if (readyListener != null) {
            readyListener.onReady();
            readyListener = null;
        }
    }

    @Override
    public final void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder(strings[18]).append(dbName).append(strings[10]).append(oldVersion).append(strings[17]).append(newVersion);
        JLog.debug();
        // The first two blocks match exact versions only: version 1 runs three statements here,
        // while 2, 3 and 4 each run only strings[16].
        db.beginTransaction();
        try {
            if (1 == oldVersion) {
                db.execSQL(strings[12]);
                db.execSQL(strings[13]);
                db.execSQL(strings[16]);
            } else if (2 == oldVersion) {
                db.execSQL(strings[16]);
            } else if (3 == oldVersion) {
                db.execSQL(strings[16]);
            } else if (4 == oldVersion) {
                db.execSQL(strings[16]);
            }

            // If any statement throws, this is skipped, endTransaction in the finally ends the
            // block without marking it successful, and the exception leaves the method, so later
            // blocks and helpers do not run.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Version 1 runs strings[4], the same statement that ends onDatabaseCreate; version 2 runs
        // strings[20] then strings[11]; version 3 runs strings[11]; version 4 and later run
        // nothing here.
        db.beginTransaction();
        try {
            if (1 == oldVersion) {
                db.execSQL(strings[4]);
            } else if (2 == oldVersion) {
                db.execSQL(strings[20]);
                db.execSQL(strings[11]);
            } else if (3 == oldVersion) {
                db.execSQL(strings[11]);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Thresholds here are cumulative: oldVersion 5 runs strings[14] and strings[19], while 6
        // or 7 runs only strings[19].
        db.beginTransaction();
        try {

            if (4 >= oldVersion) {
                db.execSQL(strings[15]);
            }

            if (5 >= oldVersion) {
                db.execSQL(strings[14]);
            }

            if (7 >= oldVersion) {
                db.execSQL(strings[19]);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Both helpers get the same oldVersion and run on the same database after the three
        // blocks, outside their transactions.
        UserTableUpgrade.upgrade(db, oldVersion);
        DatabaseUpgradeV3.upgrade(db, oldVersion);
        JLog.debug();
    }

    /**
     * Requires instance to be set by getInstance or switchUser; with it null, the first
     * acquisition throws NullPointerException.
     */
    public static final synchronized AsyncDatabase acquireSession() {
        AsyncDatabase db;
        // Only the call that moves the counter from 0 to 1 opens a connection; every later call
        // shares the cached session.
        if (refCount.incrementAndGet() == 1) {
            db = instance.getConnection();
            session = db;
        } else {
            db = session;
        }
        return db;
    }

    @Override
    public final void onDatabaseCreate(SQLiteDatabase db) {
        db.execSQL(strings[5]);
        db.execSQL(strings[6]);
        db.execSQL(strings[2]);
        db.execSQL(strings[0]);
        db.execSQL(strings[3]);
        db.execSQL(strings[1]);
        db.execSQL(strings[4]);
    }

    @Override
    public final void onDatabaseDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder(strings[24]).append(dbName).append(strings[10]).append(oldVersion).append(strings[17]).append(newVersion);
        JLog.debug();
        db.execSQL(strings[26]);
        db.execSQL(strings[25]);
        db.execSQL(strings[23]);
        db.execSQL(strings[22]);
        db.execSQL(strings[21]);
        onDatabaseCreate(db);
        JLog.debug();
    }


    /**
     * Called once from onDatabaseOpen for the listener passed to switchUser.
     */
    public interface ReadyListener {
        void onReady();
    }

    // XOR-decodes the string table, one entry per pass.
    static {
        // 27 slots match the indices 0 to 26 that the flag values -1 to 25 cover.
        String[] decoded = new String[27];
        int index = 0;
        String encoded = "";
        int flag = -1;

        // The labelled loop ends only through break decode, after the last entry is stored.
        decode:
        while (true) {

            char[] chars = encoded.toCharArray();
            int key = 0;
            int len = chars.length;
            for (int i = 0; i < len; i++) {
                char mask;
                // The mask is chosen by character position modulo 5, so the same five masks repeat
                // every five characters.
                switch (key % 5) {
                    case 0:
                        mask = ( char) 31;
                        break;
                    case 1:
                        mask = ( char) 15;
                        break;
                    case 2:
                        mask = ( char) 74;
                        break;
                    case 3:
                        mask = ( char) 72;
                        break;
                    default:
                        mask = ( char) 122;
                        break;
                }
                chars[i] = ( char) (mask ^ chars[i]);
                key++;
            }

            // Interning makes equal decoded entries share one String object.
            String endString = new String(chars).intern();

            // Each flag value f stores the current result at index f + 1, then advances index and
            // flag for the next pass; -1 stores at index 0.
            switch (flag) {
                case -1:
                    decoded[index] = endString;
                    index = 1;
                    encoded = "";
                    flag = 0;
                    break;
                case 0:
                    decoded[index] = endString;
                    index = 2;
                    encoded = "";
                    flag = 1;
                    break;
                case 1:
                    decoded[index] = endString;
                    index = 3;
                    encoded = "";
                    flag = 2;
                    break;
                case 2:
                    decoded[index] = endString;
                    index = 4;
                    encoded = "";
                    flag = 3;
                    break;
                case 3:
                    decoded[index] = endString;
                    index = 5;
                    encoded = "";
                    flag = 4;
                    break;
                case 4:
                    decoded[index] = endString;
                    index = 6;
                    encoded = "";
                    flag = 5;
                    break;
                case 5:
                    decoded[index] = endString;
                    index = 7;
                    encoded = "";
                    flag = 6;
                    break;
                case 6:
                    decoded[index] = endString;
                    index = 8;
                    encoded = "";
                    flag = 7;
                    break;
                case 7:
                    decoded[index] = endString;
                    index = 9;
                    encoded = "";
                    flag = 8;
                    break;
                case 8:
                    decoded[index] = endString;
                    index = 10;
                    encoded = "";
                    flag = 9;
                    break;
                case 9:
                    decoded[index] = endString;
                    index = 11;
                    encoded = "";
                    flag = 10;
                    break;
                case 10:
                    decoded[index] = endString;
                    index = 12;
                    encoded = "";
                    flag = 11;
                    break;
                case 11:
                    decoded[index] = endString;
                    index = 13;
                    encoded = "";
                    flag = 12;
                    break;
                case 12:
                    decoded[index] = endString;
                    index = 14;
                    encoded = "";
                    flag = 13;
                    break;
                case 13:
                    decoded[index] = endString;
                    index = 15;
                    encoded = "";
                    flag = 14;
                    break;
                case 14:
                    decoded[index] = endString;
                    index = 16;
                    encoded = "";
                    flag = 15;
                    break;
                case 15:
                    decoded[index] = endString;
                    index = 17;
                    encoded = "";
                    flag = 16;
                    break;
                case 16:
                    decoded[index] = endString;
                    index = 18;
                    encoded = "";
                    flag = 17;
                    break;
                case 17:
                    decoded[index] = endString;
                    index = 19;
                    encoded = "";
                    flag = 18;
                    break;
                case 18:
                    decoded[index] = endString;
                    index = 20;
                    encoded = "";
                    flag = 19;
                    break;
                case 19:
                    decoded[index] = endString;
                    index = 21;
                    encoded = "";
                    flag = 20;
                    break;
                case 20:
                    decoded[index] = endString;
                    index = 22;
                    encoded = "";
                    flag = 21;
                    break;
                case 21:
                    decoded[index] = endString;
                    index = 23;
                    encoded = "";
                    flag = 22;
                    break;
                case 22:
                    decoded[index] = endString;
                    index = 24;
                    encoded = "";
                    flag = 23;
                    break;
                case 23:
                    decoded[index] = endString;
                    index = 25;
                    encoded = "";
                    flag = 24;
                    break;
                case 24:
                    decoded[index] = endString;
                    index = 26;
                    encoded = "";
                    flag = 25;
                    break;
                case 25:
                    decoded[index] = endString;
                    // The static final array is assigned only here, once all 27 entries are
                    // stored, and refCount is created in the same step.
                    strings = decoded;
                    DatabaseManager.refCount = new AtomicInteger();
                    break decode;
            }
        }
    }
}
