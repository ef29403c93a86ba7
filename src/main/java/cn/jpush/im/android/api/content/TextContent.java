package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/** The content of a text message. */
public class TextContent extends MessageContent {
    private String text;

    public TextContent(String text) {
        super(ContentType.text);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
