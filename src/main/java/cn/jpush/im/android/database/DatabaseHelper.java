/*
 * Wraps an anonymous SQLiteOpenHelper fixed at schema version 8 and forwards its create, upgrade,
 * downgrade and open callbacks to overridable hooks, so subclasses supply schema logic without
 * extending SQLiteOpenHelper themselves. getConnection passes that same helper to
 * AsyncDatabase.open on every call.
 */
package cn.jpush.im.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

abstract class DatabaseHelper {
    private final SQLiteOpenHelper helper;

    public DatabaseHelper(Context context, String dbName) {
        // A null factory selects the default cursor; the framework compares 8 with the stored
        // version to pick onCreate, onUpgrade or onDowngrade before onOpen.
        helper = new SQLiteOpenHelper(context, dbName, null, 8) {
            @Override
            public final void onCreate(SQLiteDatabase db) {
                onDatabaseCreate(db);
            }

            @Override
            public final void onDowngrade(SQLiteDatabase db, int oldVersion,
                                          int newVersion) {
                onDatabaseDowngrade(db, oldVersion, newVersion);
            }

            @Override
            public final void onOpen(SQLiteDatabase db) {
                super.onOpen(db);
                onDatabaseOpen(db);
            }

            @Override
            public final void onUpgrade(SQLiteDatabase db, int oldVersion,
                                        int newVersion) {
                onDatabaseUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    protected final AsyncDatabase getConnection() {
        return AsyncDatabase.open(helper);
    }

    /**
     * Empty default, so only subclasses that override it react to each open.
     */
    public void onDatabaseOpen(SQLiteDatabase db) {
    }

    public abstract void onDatabaseUpgrade(
            SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract void onDatabaseCreate(SQLiteDatabase db);

    public abstract void onDatabaseDowngrade(
            SQLiteDatabase db, int oldVersion, int newVersion);
}
