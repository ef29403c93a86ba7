package cn.jpush.im.android.api.exceptions;

/** A file is larger than a file message may carry. */
public class JMFileSizeExceedException extends Exception {
    public JMFileSizeExceedException(String message) {
        super(message);
    }
}
