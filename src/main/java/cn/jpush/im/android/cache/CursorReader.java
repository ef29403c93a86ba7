/*
 * Continuation that takes the Cursor result of the preceding task and turns it into a user list
 * through UserDao.cursorToUserList.
 */
package cn.jpush.im.android.cache;

import android.database.Cursor;

import cn.jpush.im.android.tasks.AsyncTask;

final class CursorReader implements cn.jpush.im.android.tasks.Continuation {
    @Override
    public final Object then(AsyncTask task) throws Exception {
        return UserDao.cursorToUserList((Cursor)task.getResult());
    }
}
