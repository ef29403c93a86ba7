package cn.jpush.im.android.api.content;

import cn.jpush.im.api.BasicCallback;

/** The content of an image message. */
public class ImageContent {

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
