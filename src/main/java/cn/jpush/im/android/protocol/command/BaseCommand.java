package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;
import a.a.a.a.f;
import a.a.a.a.g;
import cn.jpush.im.android.protocol.packet.CommandRequest;
import cn.jpush.im.api.BasicCallback;

public abstract class BaseCommand {
    protected static f SERIALIZER = new g().a().b();

    protected int type;
    protected BasicCallback callback;
    @a_2
    protected long requestId = 0L;
    @a_2
    protected long timestamp = 0L;

    public final CommandRequest createRequest(String routingAddress) {
        return new CommandRequest(requestId, buildPacket(timestamp, routingAddress));
    }

    abstract Packet buildPacket(long timestamp, String routingAddress);

    public final void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    public final String toJson() {
        return SERIALIZER.a(this).toString();
    }

    public final int getType() {
        return type;
    }

    public final BasicCallback getCallback() {
        return callback;
    }
}
