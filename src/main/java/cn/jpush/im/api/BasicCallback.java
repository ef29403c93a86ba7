package cn.jpush.im.api;

/** A caller's callback: gets the response code and message, on the UI thread unless asked otherwise. */
public abstract class BasicCallback {
    private final boolean runInUIThread;

    public BasicCallback() {
        this(true);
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
