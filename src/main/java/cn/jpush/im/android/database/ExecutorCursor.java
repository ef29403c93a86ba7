/*
 * Wraps a Cursor so that, on devices older than Ice Cream Sandwich (API 14), its close call is
 * handed to AsyncTask.call with a caller-supplied Executor, while every other Cursor method
 * forwards straight to the wrapped cursor on the calling thread. On API 14 and later wrap returns
 * the original cursor, so no wrapper is created. Instances are made only through wrap, and the
 * class keeps no state besides its two references.
 */
package cn.jpush.im.android.database;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.im.android.tasks.AsyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

final class ExecutorCursor implements Cursor {
    /**
     * The wrapped cursor owns all position, column and observer state; the wrapper adds none of
     * its own.
     */
    private Cursor cursor;
    /**
     * Receives the close callable and is used for nothing else.
     */
    private Executor executor;

    /**
     * Private, so wrap's version check cannot be bypassed.
     */
    private ExecutorCursor(Cursor cursor, Executor executor) {
        this.cursor = cursor;
        this.executor = executor;
    }

    /**
     * Example: with SDK_INT 10 a new wrapper around cursor is returned; with SDK_INT 14 or higher
     * cursor itself comes back and executor is ignored.
     */
    public static Cursor wrap(Cursor cursor, Executor executor) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ? new ExecutorCursor(cursor, executor) : cursor;
    }

    @Override
    public final void close() {
        // Close is packaged as a Callable that returns null and is passed to AsyncTask.call with
        // executor; closing happens inside that callable, not directly in this method.
        AsyncTask.call(new Callable<Void>() {
            @Override
            public final Void call() throws Exception {
                cursor.close();
                return null;
            }
        }, executor);
    }

    @Override
    public final void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        cursor.copyStringToBuffer(columnIndex, buffer);
    }

    /**
     * A deprecated pass-through kept because the Cursor interface declares it.
     */
    @Override
    @Deprecated
    public final void deactivate() {
        cursor.deactivate();
    }

    @Override
    public final byte[] getBlob(int columnIndex) {
        return cursor.getBlob(columnIndex);
    }

    @Override
    public final int getColumnCount() {
        return cursor.getColumnCount();
    }

    @Override
    public final int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    /**
     * An IllegalArgumentException from the wrapped cursor passes through unchanged.
     */
    @Override
    public final int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public final String getColumnName(int columnIndex) {
        return cursor.getColumnName(columnIndex);
    }

    @Override
    public final String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public final int getCount() {
        return cursor.getCount();
    }

    @Override
    public final double getDouble(int columnIndex) {
        return cursor.getDouble(columnIndex);
    }

    @Override
    public final Bundle getExtras() {
        return cursor.getExtras();
    }

    @Override
    public final void setExtras(Bundle extras) {
        cursor.setExtras(extras);
    }

    @Override
    public final float getFloat(int columnIndex) {
        return cursor.getFloat(columnIndex);
    }

    @Override
    public final int getInt(int columnIndex) {
        return cursor.getInt(columnIndex);
    }

    @Override
    public final long getLong(int columnIndex) {
        return cursor.getLong(columnIndex);
    }

    /**
     * TargetApi only silences lint for this API 19 method; no version check happens here, and the
     * call goes straight to the wrapped cursor.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public final int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public final short getShort(int columnIndex) {
        return cursor.getShort(columnIndex);
    }

    @Override
    public final String getString(int columnIndex) {
        return cursor.getString(columnIndex);
    }

    /**
     * As with getNotificationUri, the annotation adds no runtime check for this API 11 method.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final int getType(int columnIndex) {
        return cursor.getType(columnIndex);
    }

    @Override
    public final boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public final boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public final boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    @Override
    public final boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public final boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public final boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public final boolean isNull(int columnIndex) {
        return cursor.isNull(columnIndex);
    }

    /**
     * Movement changes only the wrapped cursor's position, so the wrapper's getPosition and the
     * isFirst and isLast checks always agree with it.
     */
    @Override
    public final boolean move(int offset) {
        return cursor.move(offset);
    }

    @Override
    public final boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public final boolean moveToLast() {
        return cursor.moveToLast();
    }

    @Override
    public final boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public final boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    @Override
    public final boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    /**
     * Observers are registered on the wrapped cursor itself, so its notifications reach them
     * without passing through the wrapper.
     */
    @Override
    public final void registerContentObserver(ContentObserver observer) {
        cursor.registerContentObserver(observer);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        cursor.registerDataSetObserver(observer);
    }

    /**
     * Deprecated, and it runs on the calling thread, unlike close.
     */
    @Override
    @Deprecated
    public final boolean requery() {
        return cursor.requery();
    }

    @Override
    public final Bundle respond(Bundle extras) {
        return cursor.respond(extras);
    }

    @Override
    public final void setNotificationUri(ContentResolver cr, Uri uri) {
        cursor.setNotificationUri(cr, uri);
    }

    @Override
    public final void unregisterContentObserver(ContentObserver observer) {
        cursor.unregisterContentObserver(observer);
    }

    /**
     * Unregistering also goes to the wrapped cursor, matching the registration above.
     */
    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        cursor.unregisterDataSetObserver(observer);
    }
}
