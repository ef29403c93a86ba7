package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

/** What a message holds, with the extras a caller adds to it. */
public abstract class MessageContent {
    protected ContentType contentType;
    protected Map<String, String> stringExtras = new HashMap<String, String>();
    protected Map<String, Number> numExtras = new HashMap<String, Number>();
    protected Map<String, Boolean> booleanExtras = new HashMap<String, Boolean>();

    protected MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public void setNumberExtra(String key, Number value) {
        numExtras.put(key, value);
    }

    public void setBooleanExtra(String key, Boolean value) {
        booleanExtras.put(key, value);
    }

    public void setExtras(Map<String, String> extras) {
        stringExtras.putAll(extras);
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }
}
