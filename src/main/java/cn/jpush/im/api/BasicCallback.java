package cn.jpush.im.api;

/**
 * Result callback of an SDK call: the status code (0 = success) and its description.
 */
public abstract class BasicCallback {
    private boolean runInUIThread = true;

    public BasicCallback() {
    }

    public BasicCallback(boolean runInUIThread) {
        this.runInUIThread = runInUIThread;
    }

    public void gotResult(int responseCode, String responseMessage) {
    }

    public boolean isRunInUIThread() {
        return runInUIThread;
    }
}
