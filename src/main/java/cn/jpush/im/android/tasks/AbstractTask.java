package cn.jpush.im.android.tasks;

/** A unit of work that a worker runs unless it was canceled before. */
public abstract class AbstractTask {
    private volatile boolean canceled;

    public abstract void execute();

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
