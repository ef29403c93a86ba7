package cn.jpush.a.a.a;

import java.nio.charset.StandardCharsets;

/**
 * A push request (PushService, action 31): the app key and a JSON text, each with a 2-byte length. The command
 * number is not in the code; COMMAND is this build's.
 */
public class JsonRequest extends RequestPacket {
    static final int COMMAND = 10;
    private final String appKey;
    private final String json;

    public JsonRequest(long rid, String appKey, String json) {
        super(1, COMMAND, rid);
        this.appKey = appKey == null ? "" : appKey;
        this.json = json;
    }

    @Override
    public void writeBody() {
        for (String text : new String[] { appKey, json }) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            putLength(bytes.length);
            putBytes(bytes);
        }
    }
}
