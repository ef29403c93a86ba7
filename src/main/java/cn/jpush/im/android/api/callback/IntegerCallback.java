package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class IntegerCallback extends BasicCallback {
    public IntegerCallback() {
    }

    public IntegerCallback(boolean runInUIThread) {
        super(runInUIThread);
    }

    public abstract void gotResult(int responseCode, String responseMessage, int value);
}
