/*
 * Continuation that reads the preceding task's Boolean result and then either updates the stored
 * user or inserts it. On the insert path it chains PositiveCheck, so that branch ends in true only
 * when the insert task returns a value above zero.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.tasks.AsyncTask;

final class UpdateCallback implements cn.jpush.im.android.tasks.Continuation {
    final boolean isAvatar;
    final boolean isNoDisturb;
    final boolean isBlackList;
    final boolean isGroupState;
    final InternalUserInfo user;

    /**
     * The flags are fixed at avatar only, so updateUser always receives true, false, false, false
     * from this callback.
     */
    UpdateCallback(InternalUserInfo user) {
        this.user = user;
        this.isAvatar = true;
        this.isNoDisturb = false;
        this.isBlackList = false;
        this.isGroupState = false;
    }

    // Updates the stored user if it exists, otherwise inserts it.
    @Override
    public final Object then(AsyncTask task) throws Exception {
        return ((Boolean)task.getResult()).booleanValue() ? UserDao.updateUser(this.user, this.isAvatar, this.isNoDisturb, this.isBlackList, this.isGroupState) : UserDao.insertUser(this.user).continueWith(new PositiveCheck(this));
    }
}
