package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

/** A message of the caller's own key-value pairs. */
public class CustomContent extends MessageContent {
    private Map<String, String> values = new HashMap<String, String>();

    public CustomContent() {
        super(ContentType.custom);
    }

    public void setAllValues(Map<? extends String, ? extends String> map) {
        values.putAll(map);
    }

    public String getStringValue(String key) {
        return values.get(key);
    }
}
