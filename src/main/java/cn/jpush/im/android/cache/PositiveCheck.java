/*
 * Continuation that maps a Long task result to a Boolean, true only above zero: 1 yields true,
 * while 0 or -1 yield false.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.tasks.AsyncTask;

final class PositiveCheck implements cn.jpush.im.android.tasks.Continuation {
    final UpdateCallback owner;

    PositiveCheck(UpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(AsyncTask task) throws Exception {
        return (Long)task.getResult() > 0L;
    }
}
