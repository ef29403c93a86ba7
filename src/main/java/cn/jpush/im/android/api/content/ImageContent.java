package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;

/** The content of an image message. */
public class ImageContent extends MediaContent {

    public ImageContent(File file) throws FileNotFoundException {
        super(ContentType.image, file);
    }

    /** Gets the image content made from a file. */
    public abstract static class CreateImageContentCallback extends BasicCallback {
        public CreateImageContentCallback() {
        }

        public CreateImageContentCallback(boolean runInUIThread) {
            super(runInUIThread);
        }

        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
