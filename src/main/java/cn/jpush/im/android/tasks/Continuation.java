package cn.jpush.im.android.tasks;

/** A step run when an {@link AsyncTask} completes; it gets the completed task. */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(AsyncTask<TTaskResult> task) throws Exception;
}
