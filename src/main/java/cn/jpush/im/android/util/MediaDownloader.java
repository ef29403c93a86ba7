package cn.jpush.im.android.util;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.utils.CallbackDispatcher;

import java.io.File;

/**
 * Fetches the file of a received image or voice message. A file already on this device is handed
 * on at once; the IM file server's address and protocol are not in the code, so a file that would
 * have to be fetched is reported as failed (status {@link #NO_FILE_SERVER}).
 */
public final class MediaDownloader {
    public static final int NO_FILE_SERVER = 871310;

    public void downloadImage(InternalMessage message, DownloadCompletionCallback callback) {
        download(message, callback);
    }

    public void downloadVoice(InternalMessage message, DownloadCompletionCallback callback) {
        download(message, callback);
    }

    private void download(InternalMessage message, DownloadCompletionCallback callback) {
        MediaContent content = (MediaContent) message.getContent();
        String path = content.getLocalPath();
        if (path != null && new File(path).isFile()) {
            CallbackDispatcher.dispatchCallback(callback, 0, "", CallbackDispatcher.CallbackType.DOWNLOAD_COMPLETION, new File(path));
        } else {
            CallbackDispatcher.dispatchCallback(callback, NO_FILE_SERVER, "", CallbackDispatcher.CallbackType.DOWNLOAD_COMPLETION, (Object) null);
        }
    }
}
