/*
 * Wire packet that converts between command data and the MessageProto.Envelope protobuf. Commands
 * create one with the four-argument constructor and call toProto to serialize it. Incoming bytes
 * go through the byte-array constructor, which reads the meta fields and then chooses the body
 * from the inner packet by type code. Both directions use the same type-to-field table, so a new
 * type has to be added to both switches with the same body class. Type codes outside that table
 * print a message and leave the body out.
 */
package cn.jpush.im.android.protocol.command;

import a.a.b.a.b_2;
import a.a.b.a.g;
import cn.jpush.im.android.proto.MessageProto.Blob;
import cn.jpush.im.android.proto.MessageProto.Envelope;
import cn.jpush.im.android.proto.MessageProto.Meta;
import cn.jpush.im.android.proto.MessageProto;
import cn.jpush.im.android.proto.ImMessages2.Batch;
import cn.jpush.im.android.proto.ImMessages2.Checkpoint;
import cn.jpush.im.android.proto.ImMessages2.Interval;
import cn.jpush.im.android.proto.ImMessages2.Offset;
import cn.jpush.im.android.proto.ImMessages2.Position;
import cn.jpush.im.android.proto.ImMessages2.Range;
import cn.jpush.im.android.proto.ImMessages2.Record;
import cn.jpush.im.android.proto.ImMessages2.Session;
import cn.jpush.im.android.proto.ImMessages2.Snapshot;
import cn.jpush.im.android.proto.ImMessages2.Span;
import cn.jpush.im.android.proto.ImMessages2.Summary;
import cn.jpush.im.android.proto.ImMessages2.Window;
import cn.jpush.im.android.proto.ImMessages.ExtendedMessage;
import cn.jpush.im.android.proto.ImMessages.LongArrayMessage;
import cn.jpush.im.android.proto.ImMessages.LongListMessage;
import cn.jpush.im.android.proto.ImMessages.TimestampMessage;
import cn.jpush.im.android.proto.ImMessages.TimestampedBytesMessage;
import cn.jpush.im.android.proto.ImMessages3.BytesMessage;
import cn.jpush.im.android.proto.ImMessages3.RawBytesMessage;
import cn.jpush.im.android.proto.ImMessages3;
import cn.jpush.im.android.proto.Messages;
import cn.jpush.im.android.proto.Messages.IdList;
import cn.jpush.im.android.proto.Messages.Stamp;
import cn.jpush.im.android.proto.Messages.TimedIds;

public final class Packet {
    /**
     * Label table: toString reads slots 0–6, and the unknown-type messages in both switches read
     * slots 7–9.
     */
    private static final String[] STRINGS;
    String errorMessage;
    /**
     * toProto writes this into the meta flags; the parsing constructor does not read flags back,
     * so it stays 1.
     */
    int     version  = 1;
    /**
     * Default -1 hides both error parts in toString; they appear only once this is 0 or more.
     */
    int     errorCode = -1;
    /**
     * Type code choosing which inner-packet field holds the body; commands pass their own codes,
     * such as 1, 2, 3, 7, 12 and 23.
     */
    int     type;
    /**
     * Sent as meta seq: 1 for packets built by commands, and the parsed seq for incoming ones.
     */
    int     flag;
    /**
     * Sent as meta timestamp; commands fill it with their timestamp.
     */
    long    messageId;
    String  target;
    Object  body;
    /**
     * Extra blob sent beside the body; only the parsing constructor assigns it, and toProto copies
     * it only when it is non-null.
     */
    Blob    header;

    // XOR-decodes the obfuscated string table
    static {
        // Fills the ten label slots in the order 0, 1, 2 … 9, leaving the outer loop after slot 9.
        // Each character of the source text is XORed in place with one of five keys, chosen by its
        // position mod 5; for example, position 7 uses the key for case 2. Once the position
        // reaches the length, the text is interned and stored.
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
            if (length == 1) {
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

    /**
     * Outgoing form: flag starts at 1 and header stays null. Because the body class is not checked
     * here, a mismatch only shows up as a cast failure in toProto.
     */
    public Packet(int type, long messageId, String target, Object content) {
        this.type = type;
        this.flag = 1;
        this.messageId = messageId;
        this.target = target;
        this.body = content;
    }

    /**
     * Incoming form: parses serialized envelope bytes. The declared g is the checked exception
     * that propagates from the parse.
     */
    public Packet(final byte[] envelope) throws g {
        Envelope en = Envelope.parseFrom(envelope);
        Meta meta = en.getMeta();
        MessageProto.Packet extra = en.getExtra();
        // These read the reverse of toProto's mapping: meta version becomes type, seq becomes
        // flag, and timestamp becomes messageId.
        this.type = meta.getVersion();
        this.flag = meta.getSeq();
        this.messageId = meta.getTimestamp();
        // Target is filled only when the meta carries a payload; otherwise it stays null.
        if (meta.getPayload() != null) {
            this.target = meta.getPayload().b();
        }

        // Header is copied whatever the type, even when the type is unknown.
        this.header = extra.getBlob();

        // Each known code picks one field of extra. Codes 17, 20–22, 24–30 and any value outside
        // 1–36 reach default, which prints STRINGS[8], STRINGS[7] and the code, and leaves body
        // null. For example, type 17 parses its meta and header but yields no body.
        switch (this.type) {
            case 1: this.body = extra.getHeader();
                break;
            case 2: this.body = extra.getBody();
                break;
            case 3: this.body = extra.getCheckpoint();
                break;
            case 4: this.body = extra.getSession();
                break;
            case 5: this.body = extra.getExtended();
                break;
            case 6: this.body = extra.getTimestamp();
                break;
            case 7: this.body = extra.getTimestampedBytes();
                break;
            case 8: this.body = extra.getPacket();
                break;
            case 9: this.body = extra.getStamp();
                break;
            case 10: this.body = extra.getIdList();
                break;
            case 11: this.body = extra.getTimedIds();
                break;
            case 12: this.body = extra.getEnvelope();
                break;
            case 13: this.body = extra.getSummary();
                break;
            case 14: this.body = extra.getBatch();
                break;
            case 15: this.body = extra.getSnapshot();
                break;
            case 16: this.body = extra.getRecord();
                break;
            case 18: this.body = extra.getLongArray();
                break;
            case 19: this.body = extra.getLongList();
                break;
            case 23: this.body = extra.getRawBytes();
                break;
            case 31: this.body = extra.getSpan();
                break;
            case 32: this.body = extra.getWindow();
                break;
            case 33: this.body = extra.getRange();
                break;
            case 34: this.body = extra.getInterval();
                break;
            case 35: this.body = extra.getOffset();
                break;
            case 36: this.body = extra.getPosition();
                break;
            default: String message = STRINGS[7] + this.type;
                System.out.println(STRINGS[8] + message);
                this.body = null;
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public final Packet setTarget(String target) {
        this.target = target;
        return this;
    }

    public final Envelope toProto() {

        // Meta gets type as version, flag as seq, the version field as flags, and messageId as
        // timestamp.
        Meta.Builder meta = Meta.newBuilder().setVersion(this.type).setSeq(this.flag)
                .setFlags(this.version).setTimestamp(this.messageId);
        // A null, empty or whitespace-only target is left off; for example, "  " trims to "" and
        // no payload is set.
        if (this.target != null && !"".equalsIgnoreCase(this.target.trim())) {
            meta.setPayload(b_2.a(this.target));
        }

        Envelope.Builder en = Envelope.newBuilder().setMeta(meta.build());
        final int type = this.type;
        final Object body = this.body;
        final Blob header = this.header;
        MessageProto.Packet.Builder extra = MessageProto.Packet.newBuilder();
        // Header is added only when present, so outgoing command packets carry none.
        if (header != null) {
            extra.setBlob(header);
        }
        // With a null body the inner packet is still attached, but with no body field set.
        if (body != null) {
            // Each cast must match the class the parsing constructor reads for the same code. A
            // body of another class throws ClassCastException here.
            switch (type) {
                case 1: extra.setHeader((ImMessages3.Envelope) body);
                    break;
                case 2: extra.setBody((BytesMessage) body);
                    break;
                case 3: extra.setCheckpoint((Checkpoint) body);
                    break;
                case 4: extra.setSession((Session) body);
                    break;
                case 5: extra.setExtended((ExtendedMessage) body);
                    break;
                case 6: extra.setTimestamp((TimestampMessage) body);
                    break;
                case 7: extra.setTimestampedBytes((TimestampedBytesMessage) body);
                    break;
                case 8: extra.setPacket((Messages.Packet) body);
                    break;
                case 9: extra.setStamp((Stamp) body);
                    break;
                case 10: extra.setIdList((IdList) body);
                    break;
                case 11: extra.setTimedIds((TimedIds) body);
                    break;
                case 12: extra.setEnvelope((Messages.Envelope) body);
                    break;
                case 13: extra.setSummary((Summary) body);
                    break;
                case 14: extra.setBatch((Batch) body);
                    break;
                case 15: extra.setSnapshot((Snapshot) body);
                    break;
                case 16: extra.setRecord((Record) body);
                    break;
                case 18: extra.setLongArray((LongArrayMessage) body);
                    break;
                case 19: extra.setLongList((LongListMessage) body);
                    break;
                case 23: extra.setRawBytes((RawBytesMessage) body);
                    break;
                case 31: extra.setSpan((Span) body);
                    break;
                case 32: extra.setWindow((Window) body);
                    break;
                case 33: extra.setRange((Range) body);
                    break;
                case 34: extra.setInterval((Interval) body);
                    break;
                case 35: extra.setOffset((Offset) body);
                    break;
                case 36: extra.setPosition((Position) body);
                    break;
                // Unknown code: prints STRINGS[8], STRINGS[9] and the code, and sends the packet
                // without a body.
                default: String message = STRINGS[9] + type;
                    System.out.println(STRINGS[8] + message);
            }
        }

        // The inner packet is always attached, even when it holds neither header nor body.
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
        // Builds a line with type, flag, message id and target. The error code is appended only
        // when it is 0 or more, and the error message only when that also holds and the message is
        // non-null. The body text is added only for a non-null body.
        return new StringBuilder(STRINGS[4]).append(type).append(STRINGS[0]).append(flag)
                .append(STRINGS[6]).append(messageId).append(STRINGS[5]).append(target)
                .append(errorCode >= 0 ? STRINGS[3] + errorCode : "")
                .append(errorCode >= 0 && errorMessage != null ? STRINGS[2] + errorMessage : "")
                .append(body == null ? "" : STRINGS[1] + body.toString())
                .toString();
    }

}
