/*
 * Base for outgoing commands. Each subclass sets a numeric type and its own fields. createRequest
 * pairs the request id with the Packet that the subclass builds. Only @Expose fields reach toJson,
 * so type and callback never appear in the JSON.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import cn.jpush.im.android.protocol.packet.CommandRequest;
import cn.jpush.im.api.BasicCallback;

public abstract class BaseCommand {
    protected static Gson SERIALIZER = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    protected int type;
    protected BasicCallback callback;
    @Expose
    protected long requestId = 0L;
    @Expose
    protected long timestamp = 0L;

    /**
     * The routing address passes unchanged to buildPacket. Every subclass puts this command's
     * timestamp into the packet's message id slot.
     */
    public final CommandRequest createRequest(String routingAddress) {
        return new CommandRequest(requestId, buildPacket(timestamp, routingAddress));
    }

    abstract Packet buildPacket(long timestamp, String routingAddress);

    public final void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    public final String toJson() {
        return SERIALIZER.toJson(this);
    }

    public final int getType() {
        return type;
    }

    public final BasicCallback getCallback() {
        return callback;
    }
}
