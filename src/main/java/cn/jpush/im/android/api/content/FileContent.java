package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;

import java.io.File;
import java.io.FileNotFoundException;

/** The content of a file message. */
public class FileContent extends MediaContent {
    /** The largest file a message carries. */
    public static final long MAX_FILE_SIZE = 10L * 1024 * 1024;
    private String fileName;

    public FileContent(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException {
        super(ContentType.file, file);
        if (fileSize > MAX_FILE_SIZE) {
            throw new JMFileSizeExceedException(file.getName());
        }
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
