/*
 * Wraps a list of users and four field flags as a database action whose run method upserts each
 * user in list order through UserDao.upsertUser, passing the same flags for every element.
 * UserCache.updateUsers builds it and hands it to a TransactionCall on the shared database
 * executor.
 */
package cn.jpush.im.android.cache;

import cn.jpush.android.util.t;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.tasks.AsyncTask;

import java.util.List;

final class BatchUpdateTask implements DatabaseProxy.VoidDbAction {
    final List users;
    final boolean isAvatar;
    final boolean isNoDisturb;
    final boolean isBlackList;
    final boolean isGroupState;

    BatchUpdateTask(List list, boolean isAvatar, boolean isNoDisturb, boolean isBlackList, boolean isGroupState) {
        this.users = list;
        this.isAvatar = isAvatar;
        this.isNoDisturb = isNoDisturb;
        this.isBlackList = isBlackList;
        this.isGroupState = isGroupState;
    }

    @Override
    public final AsyncTask<Void> run() {
        t.b();

        for(Object user : this.users) {
            UserDao.upsertUser((InternalUserInfo)user, this.isAvatar, this.isNoDisturb, this.isBlackList, this.isGroupState);
        }

        t.b();
        return null;
    }
}
