package cn.jpush.im.android.api.callback;

import java.io.File;

import cn.jpush.im.api.BasicCallback;

public abstract class DownloadAvatarCallback extends BasicCallback {
    public DownloadAvatarCallback() {
    }

    public DownloadAvatarCallback(boolean runInUIThread) {
        super(runInUIThread);
    }

    public abstract void gotResult(int responseCode, String responseMessage, File avatar);
}
