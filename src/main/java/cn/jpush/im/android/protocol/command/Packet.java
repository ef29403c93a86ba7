package cn.jpush.im.android.protocol.command;

import a.a.b.a.b_2;
import a.a.b.a.g;
import cn.jpush.im.android.proto.Blob;
import cn.jpush.im.android.proto.Envelope;
import cn.jpush.im.android.proto.Meta;
import cn.jpush.im.android.protocol.im.base.PacketBody;
import cn.jpush.im.android.proto.Batch;
import cn.jpush.im.android.proto.Checkpoint;
import cn.jpush.im.android.proto.Interval;
import cn.jpush.im.android.proto.Offset;
import cn.jpush.im.android.proto.Position;
import cn.jpush.im.android.proto.Range;
import cn.jpush.im.android.proto.Record;
import cn.jpush.im.android.proto.Session;
import cn.jpush.im.android.proto.Snapshot;
import cn.jpush.im.android.proto.Span;
import cn.jpush.im.android.proto.Summary;
import cn.jpush.im.android.proto.Window2;
import cn.jpush.im.android.proto.ExtendedMessage;
import cn.jpush.im.android.proto.LongArrayMessage;
import cn.jpush.im.android.proto.LongListMessage;
import cn.jpush.im.android.proto.TimestampMessage;
import cn.jpush.im.android.proto.TimestampedBytesMessage;
import cn.jpush.im.android.proto.BytesMessage;
import cn.jpush.im.android.proto.RawBytesMessage;
import cn.jpush.im.android.protocol.im.message.TextPayload;
import cn.jpush.im.android.protocol.im.relation.Frame;
import cn.jpush.im.android.proto.IdList;
import cn.jpush.im.android.protocol.im.relation.Note;
import cn.jpush.im.android.proto.Stamp;
import cn.jpush.im.android.proto.TimedIds;

public final class Packet {
    private static final String[] STRINGS;
    String errorMessage;
    int     version  = 1;
    int     errorCode = -1;
    int     type;
    int     flag;
    long    messageId;
    String  target;
    Object  body;
    Blob    header;

    // XOR-decodes the obfuscated string table
    static {
        String[] decoded = new String[10];
        int index = 0;
        String source = "";
        int step = -1;
        outer:
        while (true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos = 0;
            int state;
            if (length <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int keyIndex = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 23;
                                break;
                            case 1:
                                key = 57;
                                break;
                            case 2:
                                key = 99;
                                break;
                            case 3:
                                key = 63;
                                break;
                            default:
                                key = 114;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            source = "";
                            step = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            source = "";
                            step = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            source = "";
                            step = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            source = "";
                            step = 4;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            index = 6;
                            source = "";
                            step = 5;
                            continue outer;
                        case 5:
                            decoded[index] = value;
                            index = 7;
                            source = "";
                            step = 6;
                            continue outer;
                        case 6:
                            decoded[index] = value;
                            index = 8;
                            source = "";
                            step = 7;
                            continue outer;
                        case 7:
                            decoded[index] = value;
                            index = 9;
                            source = "";
                            step = 8;
                            continue outer;
                        case 8:
                            decoded[index] = value;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            source = "";
                            step = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
        STRINGS = decoded;
    }

    public Packet(int type, long messageId, String target, Object content) {
        this.type = type;
        this.flag = 1;
        this.messageId = messageId;
        this.target = target;
        this.body = content;
    }

    public Packet(final byte[] envelope) throws g {
        Envelope en = Envelope.parseFrom(envelope);
        Meta meta = en.getMeta();
        PacketBody extra = en.getExtra();
        this.type = meta.getVersion();
        this.flag = meta.getSeq();
        this.messageId = meta.getTimestamp();
        if (meta.getPayload() != null) {
            this.target = meta.getPayload().b();
        }

        this.header = extra.getHeaderBlob();

        switch (this.type) {
            case 1: this.body = extra.getHeader();
                break;
            case 2: this.body = extra.getBody();
                break;
            case 3: this.body = extra.getBody3();
                break;
            case 4: this.body = extra.getBody4();
                break;
            case 5: this.body = extra.getBody5();
                break;
            case 6: this.body = extra.getBody6();
                break;
            case 7: this.body = extra.getBody7();
                break;
            case 8: this.body = extra.getBody8();
                break;
            case 9: this.body = extra.getBody9();
                break;
            case 10: this.body = extra.getBody10();
                break;
            case 11: this.body = extra.getBody11();
                break;
            case 12: this.body = extra.getBody12();
                break;
            case 13: this.body = extra.getBody13();
                break;
            case 14: this.body = extra.getBody14();
                break;
            case 15: this.body = extra.getBody15();
                break;
            case 16: this.body = extra.getBody16();
                break;
            case 18: this.body = extra.getBody18();
                break;
            case 19: this.body = extra.getBody19();
                break;
            case 23: this.body = extra.getBody23();
                break;
            case 31: this.body = extra.getBody31();
                break;
            case 32: this.body = extra.getBody32();
                break;
            case 33: this.body = extra.getBody33();
                break;
            case 34: this.body = extra.getBody34();
                break;
            case 35: this.body = extra.getBody35();
                break;
            case 36: this.body = extra.getBody36();
                break;
            default: String message = STRINGS[7] + this.type;
                System.out.println(STRINGS[8] + message);
                this.body = null;
        }
    }

    public final Packet setTarget(String target) {
        this.target = target;
        return this;
    }

    public final Envelope toProto() {

        Meta.Builder meta = Meta.newBuilder().setVersion(this.type).setSeq(this.flag)
                .setFlags(this.version).setTimestamp(this.messageId);
        if (this.target != null && !"".equalsIgnoreCase(this.target.trim())) {
            meta.setPayload(b_2.a(this.target));
        }

        Envelope.Builder en = Envelope.newBuilder().setMeta(meta.build());
        final int type = this.type;
        final Object body = this.body;
        final Blob header = this.header;
        PacketBody.Builder extra = PacketBody.newBuilder();
        if (header != null) {
            extra.setHeader(header);
        }
        if (body != null) {
            switch (type) {
                case 1: extra.setBody((TextPayload) body);
                    break;
                case 2: extra.setBody((BytesMessage) body);
                    break;
                case 3: extra.setBody((Checkpoint) body);
                    break;
                case 4: extra.setBody((Session) body);
                    break;
                case 5: extra.setBody((ExtendedMessage) body);
                    break;
                case 6: extra.setBody((TimestampMessage) body);
                    break;
                case 7: extra.setBody((TimestampedBytesMessage) body);
                    break;
                case 8: extra.setBody((Frame) body);
                    break;
                case 9: extra.setBody((Stamp) body);
                    break;
                case 10: extra.setBody((IdList) body);
                    break;
                case 11: extra.setBody((TimedIds) body);
                    break;
                case 12: extra.setBody((Note) body);
                    break;
                case 13: extra.setBody((Summary) body);
                    break;
                case 14: extra.setBody((Batch) body);
                    break;
                case 15: extra.setBody((Snapshot) body);
                    break;
                case 16: extra.setBody((Record) body);
                    break;
                case 18: extra.setBody((LongArrayMessage) body);
                    break;
                case 19: extra.setBody((LongListMessage) body);
                    break;
                case 23: extra.setBody((RawBytesMessage) body);
                    break;
                case 31: extra.setBody((Span) body);
                    break;
                case 32: extra.setBody((Window2) body);
                    break;
                case 33: extra.setBody((Range) body);
                    break;
                case 34: extra.setBody((Interval) body);
                    break;
                case 35: extra.setBody((Offset) body);
                    break;
                case 36: extra.setBody((Position) body);
                    break;
                default: String message = STRINGS[9] + type;
                    System.out.println(STRINGS[8] + message);
            }
        }

        return en.setExtra(extra.build()).build();
    }

    public final void setBody(Object body) {
        this.body = body;
    }

    public final int getType() {
        return type;
    }

    public final long getMessageId() {
        return messageId;
    }

    public final Blob getHeader() {
        return this.header;
    }

    public final Object getBody() {
        return body;
    }

    public final String getTarget() {
        return target;
    }

    @Override
    public final String toString() {
        return new StringBuilder(STRINGS[4]).append(type).append(STRINGS[0]).append(flag)
                .append(STRINGS[6]).append(messageId).append(STRINGS[5]).append(target)
                .append(errorCode >= 0 ? STRINGS[3] + errorCode : "")
                .append(errorCode >= 0 && errorMessage != null ? STRINGS[2] + errorMessage : "")
                .append(body == null ? "" : STRINGS[1] + body.toString())
                .toString();
    }

}
