package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.io.FileNotFoundException;

/** Content kept in a file: image, voice, file. */
public abstract class MediaContent extends MessageContent {
    protected String localPath;
    protected long fileSize;

    protected MediaContent(ContentType contentType, File file) throws FileNotFoundException {
        super(contentType);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        localPath = file.getAbsolutePath();
        fileSize = file.length();
    }

    public String getLocalPath() {
        return localPath;
    }
}
