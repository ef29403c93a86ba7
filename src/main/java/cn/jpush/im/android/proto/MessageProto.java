/*
 * Defines five message types, each an immutable message paired with a Builder. Envelope carries a
 * Meta as field 1 and a Packet as field 2. Packet carries up to thirty-one optional nested
 * messages of other types, Meta carries scalar values plus an IntList, and Blob carries a code and
 * a byte value. Decoding starts at Envelope.parseFrom, whose builder's parseFields loop reads
 * tags, hands each length-delimited field to the nested type's builder, and stores the result
 * through a setter or a direct assignment. Every class except IntList records field presence in an
 * int bitField0, one bit per field; buildPartial copies those bits into the new message along with
 * the field references. Encoding goes through c(), which sums and caches the per-field sizes, and
 * a(output), which writes only fields whose presence bit is set, in ascending field number.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.g;
import a.a.b.a.h;
import a.a.b.a.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder only: each message type is a static nested class, so callers name them as
 * MessageProto.Envelope, MessageProto.Packet, MessageProto.Meta and so on, and the nested classes
 * reach each other's private fields and constructors directly.
 */
public final class MessageProto {
    /**
     * Top-level message with two optional fields: meta as field 1 (presence bit 1) and extra as
     * field 2 (presence bit 2). Apart from DEFAULT_INSTANCE, instances are filled in only by
     * Builder.buildPartial before being returned, so their fields do not change afterward. That is
     * what keeps the cached size and initialization state below valid for the life of the object.
     */
    public static final class Envelope extends a.a.b.a.f {
        /**
         * Shared empty Envelope; Builder.copy compares against it by identity, so it must not be
         * changed after the static block has filled it.
         */
        private static final Envelope DEFAULT_INSTANCE = new Envelope((byte) 0);
        /**
         * Presence bits: 1 for meta, 2 for extra. A clear bit leaves the matching getter returning
         * that type's default instance rather than null, so hasMeta and hasExtra are the only way
         * to tell an unset field from an empty one.
         */
        private int bitField0;
        private Meta meta;
        private Packet extra;
        /**
         * Cached isInitialized result: -1 means not yet computed, 1 means true, and any other
         * value would mean false.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached result of c(); -1 means the size has not been computed yet.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Filled after construction from the other classes' default instances, so getMeta and
            // getExtra on the shared empty Envelope return empty messages instead of null.
            DEFAULT_INSTANCE.meta = Meta.getDefaultInstance();
            DEFAULT_INSTANCE.extra = Packet.getDefaultInstance();
        }

        /**
         * Reached only through the char constructor below, which the builder uses for every
         * Envelope it produces.
         */
        private Envelope() {
            super((byte) 0);
        }

        // Only used for the shared default instance.
        private Envelope(byte ignored) {
        }

        // Used by the builder.
        Envelope(char ignored) {
            this();
        }

        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses a complete byte array: a new Builder is handed the array and its full length
         * through the inherited a(byte[], int) call, whose declared return type needs the cast
         * back to Builder before buildParsed can turn it into an Envelope. Errors from reading the
         * array surface as the declared g.
         */
        public static Envelope parseFrom(byte[] bArr) throws g {
            return ((Builder) new Builder().a(bArr, bArr.length)).buildParsed();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Writes meta as field 1 and then extra as field 2, each only when its presence bit is
         * set; an Envelope with bitField0 of 0 writes nothing at all. The call to c() first fills
         * this message's size cache before any field reaches the output.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            // A field is written because its bit is set, not because its value differs from the
            // default, so an explicitly set empty Meta is still written.
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.meta);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.extra);
            }
        }

        public final boolean hasMeta() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Computes the encoded size once and caches it. For each set field the d.b result for its
         * field number and value is added; for example, if meta gives 5 and extra gives 12, the
         * first call stores and returns 17 and every later call returns 17 straight from
         * memoizedSerializedSize. The cache stays correct only because fields are never reassigned
         * after buildPartial returns.
         */
        @Override
        public final int c() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    // Plain assignment rather than += is enough here because size was just reset
                    // to 0.
                    size = a.a.b.a.d.b(1, this.meta);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.b(2, this.extra);
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        public final Meta getMeta() {
            return this.meta;
        }

        public final boolean hasExtra() {
            return (this.bitField0 & 2) == 2;
        }

        public final Packet getExtra() {
            return this.extra;
        }

        /**
         * Envelope declares no checks of its own, so the first call stores 1 and returns true, and
         * later calls read 1 back and return true. memoizedIsInitialized is never given any value
         * other than -1 or 1, so this always returns true, which means build and buildParsed never
         * throw for an Envelope.
         */
        public final boolean isInitialized() {
            boolean initialized = true;
            byte state = this.memoizedIsInitialized;
            if (state != (byte) -1) {
                if (state != (byte) 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Mutable accumulator for one Envelope. meta and extra start as their types' default
         * instances, so buildPartial never stores null into a message, and bitField0 uses the same
         * bit layout as the message.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField0;
            private Meta meta = Meta.getDefaultInstance();
            private Packet extra = Packet.getDefaultInstance();

            private Builder() {
            }

            /**
             * Parsing counterpart of build: the failed-check branch wraps the message of a new i
             * inside a g, matching the exception parseFrom declares. Given that
             * Envelope.isInitialized always returns true, this returns the freshly built message.
             */
            private Envelope buildParsed() throws g {
                Envelope result = buildPartial();
                if (!result.isInitialized()) {
                    i exception = new i();
                    throw new g(exception.getMessage());
                }
                return result;
            }

            /**
             * Reads tags in a loop until the tag is 0 or input.b returns false for a tag not
             * listed. Tag 10 is field 1 with wire type 2 (1 << 3 | 2) and tag 18 is field 2 with
             * wire type 2 (2 << 3 | 2), matching the field numbers that Envelope.a writes for meta
             * and extra.
             */
            private Builder parseFields(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            // tag 0 marks the end of the input
                            return this;
                        case 10: {
                            Meta.Builder builder = Meta.newBuilder();
                            // When meta is already set, the new builder starts from it, so a
                            // second field-1 record in the same input combines with the first
                            // instead of starting over from an empty Meta.
                            if ((this.bitField0 & 1) == 1) {
                                builder.mergeFrom(this.meta);
                            }
                            input.a(builder, registry);
                            // setMeta sets bit 1, so a Meta read from the input always counts as
                            // present, even when the record was empty.
                            setMeta(builder.buildPartial());
                            break;
                        }
                        case 18: {
                            Packet.Builder builder = Packet.newBuilder();
                            // Same seeding rule for extra under bit 2: a repeated field 2 combines
                            // with the Packet parsed earlier.
                            if ((this.bitField0 & 2) == 2) {
                                builder.mergeFrom(this.extra);
                            }
                            input.a(builder, registry);
                            setExtra(builder.buildPartial());
                            break;
                        }
                        default:
                            // Any tag other than 0, 10 or 18 is handed to input.b; a false result
                            // ends parsing early and keeps everything read up to that point.
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Produces a separate Builder with the same presence bits and the same meta and extra
             * references as this one. Because result is freshly created with no bits set, each set
             * field takes the else branch and is assigned directly; setter calls on the copy
             * afterward replace only the copy's references.
             */
            private Builder copy() {
                Builder result = new Builder();
                Envelope build = buildPartial();
                if (build != Envelope.getDefaultInstance()) {
                    if (build.hasMeta()) {
                        Meta meta = build.getMeta();
                        if ((result.bitField0 & 1) == 1 && result.meta != Meta.getDefaultInstance()) {
                            result.meta = Meta.newBuilder(result.meta).mergeFrom(meta).buildPartial();
                        } else {
                            result.meta = meta;
                        }
                        result.bitField0 |= 1;
                    }
                    if (build.hasExtra()) {
                        Packet extra = build.getExtra();
                        if ((result.bitField0 & 2) == 2 && result.extra != Packet.getDefaultInstance()) {
                            result.extra = Packet.newBuilder(result.extra).mergeFrom(extra).buildPartial();
                        } else {
                            result.extra = extra;
                        }
                        result.bitField0 |= 2;
                    }
                }
                return result;
            }

            /**
             * Creates a new Envelope that shares this builder's meta and extra references and
             * copies presence bits 1 and 2; no initialization check runs here, unlike build. The
             * builder remains usable afterward, and later setter calls on it only reassign its own
             * references, leaving the returned message as it was.
             */
            private Envelope buildPartial() {
                // Starting at 1 and clearing it when meta is unset gives the same result as
                // testing bit 1 and then setting it; bit 2 is then added the usual way. For
                // example, bitField0 of 2 yields bits 0 and then 2.
                int bits = 1;
                Envelope envelope = new Envelope('\0');
                int from = this.bitField0;
                if ((from & 1) != 1) {
                    bits = 0;
                }
                // Both references are copied whether or not their bits are set, so an unset field
                // carries its default instance into the message.
                envelope.meta = this.meta;
                if ((from & 2) == 2) {
                    bits |= 2;
                }
                envelope.extra = this.extra;
                envelope.bitField0 = bits;
                return envelope;
            }

            /**
             * Stream parsing entry point; the registry is passed through unchanged to parseFields,
             * which forwards it to the nested Meta and Packet parsers.
             */
            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input, registry);
            }

            /**
             * Rejects null so getExtra can never return null, replaces any earlier extra outright
             * rather than merging, marks bit 2 and returns this for chaining.
             */
            public final Builder setExtra(Packet packet) {
                if (packet == null) {
                    throw new NullPointerException();
                }
                this.extra = packet;
                this.bitField0 |= 2;
                return this;
            }

            /**
             * Same contract as setExtra for meta under bit 1: null throws, any earlier value is
             * replaced, and this is returned.
             */
            public final Builder setMeta(Meta meta) {
                if (meta == null) {
                    throw new NullPointerException();
                }
                this.meta = meta;
                this.bitField0 |= 1;
                return this;
            }

            /**
             * buildPartial plus the isInitialized check, which would throw i on failure; for
             * Envelope the check always passes.
             */
            public final Envelope build() {
                Envelope result = buildPartial();
                if (!result.isInitialized()) {
                    throw new i();
                }
                return result;
            }

            /**
             * Second stream entry point with the same behavior as a(input, registry); both end in
             * parseFields.
             */
            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input, registry);
            }

            /**
             * c(), clone() and d() all return a new builder from copy(), so whichever one a caller
             * uses, setter calls on the result leave this builder's references unchanged.
             */
            @Override
            public final a.a.b.a.f.a_2 c() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }
        }
    }

    /**
     * Container of thirty-one optional nested messages, each tracked by one bit of bitField0, from
     * 1 for header up to 1 << 30 for longValue. Field numbers are not contiguous: the encoder uses
     * 1 to 16, 18 to 20, 23 and 31 to 41. The bit index therefore equals the field number minus
     * one only up to field 16; for example longArray is field 18 but uses bit 1 << 16 = 65536.
     */
    public static final class Packet extends a.a.b.a.f {
        /**
         * Shared empty Packet; the builders' mergeFrom and newBuilder(prototype) compare against
         * it by identity to skip work, so it must stay unchanged after the static block.
         */
        private static final Packet DEFAULT_INSTANCE = new Packet((byte) 0);
        private ImMessages2.Offset offset;
        private ImMessages2.Position position;
        private ImMessages2.Counter counter;
        private ImMessages2.Timestamp timestampEntry;
        private MessageProtos.Wrapper wrapper;
        private MessageProtos.Record protoRecord;
        private MessageProtos.LongValue longValue;
        /**
         * Presence bits in ascending field-number order. With 1 << 30 taken by longValue, only the
         * sign bit 1 << 31 is left unused in this int.
         */
        private int bitField0;
        private ImMessages3.Envelope header;
        private ImMessages3.BytesMessage body;
        private ImMessages2.Checkpoint checkpoint;
        private ImMessages2.Session session;
        private ImMessages.ExtendedMessage extended;
        private ImMessages.TimestampMessage timestamp;
        private ImMessages.TimestampedBytesMessage timestampedBytes;
        private Messages.Packet packet;
        private Messages.Stamp stamp;
        private Messages.IdList idList;
        private Messages.TimedIds timedIds;
        private Messages.Envelope envelope;
        private ImMessages2.Summary summary;
        private ImMessages2.Batch batch;
        private ImMessages2.Snapshot snapshot;
        private ImMessages2.Record record;
        private ImMessages.LongArrayMessage longArray;
        private ImMessages.LongListMessage longList;
        private Blob blob;
        private ImMessages3.RawBytesMessage rawBytes;
        private ImMessages2.Span span;
        private ImMessages2.Window window;
        private ImMessages2.Range range;
        private ImMessages2.Interval interval;
        /**
         * Cached isInitialized result: -1 unknown, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached result of c(); -1 until the first call.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Every nested field of the default Packet is pointed at its own type's default
            // instance, so getters on the shared empty Packet return empty messages, never null.
            DEFAULT_INSTANCE.header = ImMessages3.Envelope.getDefaultInstance();
            DEFAULT_INSTANCE.body = ImMessages3.BytesMessage.getDefaultInstance();
            DEFAULT_INSTANCE.checkpoint = ImMessages2.Checkpoint.getDefaultInstance();
            DEFAULT_INSTANCE.session = ImMessages2.Session.getDefaultInstance();
            DEFAULT_INSTANCE.extended = ImMessages.ExtendedMessage.getDefaultInstance();
            DEFAULT_INSTANCE.timestamp = ImMessages.TimestampMessage.getDefaultInstance();
            DEFAULT_INSTANCE.timestampedBytes = ImMessages.TimestampedBytesMessage.getDefaultInstance();
            DEFAULT_INSTANCE.packet = Messages.Packet.getDefaultInstance();
            DEFAULT_INSTANCE.stamp = Messages.Stamp.getDefaultInstance();
            DEFAULT_INSTANCE.idList = Messages.IdList.getDefaultInstance();
            DEFAULT_INSTANCE.timedIds = Messages.TimedIds.getDefaultInstance();
            DEFAULT_INSTANCE.envelope = Messages.Envelope.getDefaultInstance();
            DEFAULT_INSTANCE.summary = ImMessages2.Summary.getDefaultInstance();
            DEFAULT_INSTANCE.batch = ImMessages2.Batch.getDefaultInstance();
            DEFAULT_INSTANCE.snapshot = ImMessages2.Snapshot.getDefaultInstance();
            DEFAULT_INSTANCE.record = ImMessages2.Record.getDefaultInstance();
            DEFAULT_INSTANCE.longArray = ImMessages.LongArrayMessage.getDefaultInstance();
            DEFAULT_INSTANCE.longList = ImMessages.LongListMessage.getDefaultInstance();
            DEFAULT_INSTANCE.blob = Blob.getDefaultInstance();
            DEFAULT_INSTANCE.rawBytes = ImMessages3.RawBytesMessage.getDefaultInstance();
            DEFAULT_INSTANCE.span = ImMessages2.Span.getDefaultInstance();
            DEFAULT_INSTANCE.window = ImMessages2.Window.getDefaultInstance();
            DEFAULT_INSTANCE.range = ImMessages2.Range.getDefaultInstance();
            DEFAULT_INSTANCE.interval = ImMessages2.Interval.getDefaultInstance();
            DEFAULT_INSTANCE.offset = ImMessages2.Offset.getDefaultInstance();
            DEFAULT_INSTANCE.position = ImMessages2.Position.getDefaultInstance();
            DEFAULT_INSTANCE.counter = ImMessages2.Counter.getDefaultInstance();
            DEFAULT_INSTANCE.timestampEntry = ImMessages2.Timestamp.getDefaultInstance();
            DEFAULT_INSTANCE.wrapper = MessageProtos.Wrapper.getDefaultInstance();
            DEFAULT_INSTANCE.protoRecord = MessageProtos.Record.getDefaultInstance();
            DEFAULT_INSTANCE.longValue = MessageProtos.LongValue.getDefaultInstance();
        }

        private Packet() {
            super((byte) 0);
        }

        // Only used for the shared default instance.
        private Packet(byte ignored) {
        }

        // Used by the builder.
        Packet(char ignored) {
            this();
        }

        /**
         * Starts a builder that already holds every field set in prototype, by reference; passing
         * the default instance leaves the builder empty because mergeFrom skips it by identity.
         */
        public static Builder newBuilder(Packet prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Packet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Writes each set field in ascending field number, skipping numbers with no member here.
         * Example: a Packet with bitField0 of 1 | 65536 writes header as field 1 and then
         * longArray as field 18, and nothing else. c() runs first to fill the size cache.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.header);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.body);
            }
            if ((this.bitField0 & 4) == 4) {
                output.a(3, this.checkpoint);
            }
            if ((this.bitField0 & 8) == 8) {
                output.a(4, this.session);
            }
            if ((this.bitField0 & 16) == 16) {
                output.a(5, this.extended);
            }
            if ((this.bitField0 & 32) == 32) {
                output.a(6, this.timestamp);
            }
            if ((this.bitField0 & 64) == 64) {
                output.a(7, this.timestampedBytes);
            }
            if ((this.bitField0 & 128) == 128) {
                output.a(8, this.packet);
            }
            if ((this.bitField0 & 256) == 256) {
                output.a(9, this.stamp);
            }
            if ((this.bitField0 & 512) == 512) {
                output.a(10, this.idList);
            }
            if ((this.bitField0 & 1024) == 1024) {
                output.a(11, this.timedIds);
            }
            if ((this.bitField0 & 2048) == 2048) {
                output.a(12, this.envelope);
            }
            if ((this.bitField0 & 4096) == 4096) {
                output.a(13, this.summary);
            }
            if ((this.bitField0 & 8192) == 8192) {
                output.a(14, this.batch);
            }
            if ((this.bitField0 & 16384) == 16384) {
                output.a(15, this.snapshot);
            }
            if ((this.bitField0 & 32768) == 32768) {
                output.a(16, this.record);
            }
            // Bit 65536 (1 << 16) is the first bit whose field number is not its bit index plus
            // one: it is written as field 18, and no field 17 exists.
            if ((this.bitField0 & 65536) == 65536) {
                output.a(18, this.longArray);
            }
            if ((this.bitField0 & 131072) == 131072) {
                output.a(19, this.longList);
            }
            if ((this.bitField0 & 262144) == 262144) {
                output.a(20, this.blob);
            }
            // Field 23 comes straight after field 20; there are no members for fields 21 and 22.
            if ((this.bitField0 & 524288) == 524288) {
                output.a(23, this.rawBytes);
            }
            // Field 31 follows field 23 directly; field numbers 24 to 30 are not used by this
            // message.
            if ((this.bitField0 & 1048576) == 1048576) {
                output.a(31, this.span);
            }
            if ((this.bitField0 & 2097152) == 2097152) {
                output.a(32, this.window);
            }
            if ((this.bitField0 & 4194304) == 4194304) {
                output.a(33, this.range);
            }
            if ((this.bitField0 & 8388608) == 8388608) {
                output.a(34, this.interval);
            }
            // From here to the end the pattern continues one field at a time: bit 1 << 24 is field
            // 35, up to bit 1 << 30 for field 41.
            if ((this.bitField0 & 16777216) == 16777216) {
                output.a(35, this.offset);
            }
            if ((this.bitField0 & 33554432) == 33554432) {
                output.a(36, this.position);
            }
            if ((this.bitField0 & 67108864) == 67108864) {
                output.a(37, this.counter);
            }
            if ((this.bitField0 & 134217728) == 134217728) {
                output.a(38, this.timestampEntry);
            }
            if ((this.bitField0 & 268435456) == 268435456) {
                output.a(39, this.wrapper);
            }
            if ((this.bitField0 & 536870912) == 536870912) {
                output.a(40, this.protoRecord);
            }
            if ((this.bitField0 & 1073741824) == 1073741824) {
                output.a(41, this.longValue);
            }
        }

        /**
         * Sums the d.b size of every set field once and caches the total. Example: with only
         * header and body set and d.b giving 4 and 9 for them, the first call stores 13 and later
         * calls return 13 without recomputing. The cache stays correct because fields are assigned
         * only in the static block and in buildPartial, before the message is handed out.
         */
        @Override
        public final int c() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    // First branch assigns rather than adds because size was just reset to 0;
                    // every later branch adds.
                    size = a.a.b.a.d.b(1, this.header);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.b(2, this.body);
                }
                if ((this.bitField0 & 4) == 4) {
                    size += a.a.b.a.d.b(3, this.checkpoint);
                }
                if ((this.bitField0 & 8) == 8) {
                    size += a.a.b.a.d.b(4, this.session);
                }
                if ((this.bitField0 & 16) == 16) {
                    size += a.a.b.a.d.b(5, this.extended);
                }
                if ((this.bitField0 & 32) == 32) {
                    size += a.a.b.a.d.b(6, this.timestamp);
                }
                if ((this.bitField0 & 64) == 64) {
                    size += a.a.b.a.d.b(7, this.timestampedBytes);
                }
                if ((this.bitField0 & 128) == 128) {
                    size += a.a.b.a.d.b(8, this.packet);
                }
                if ((this.bitField0 & 256) == 256) {
                    size += a.a.b.a.d.b(9, this.stamp);
                }
                if ((this.bitField0 & 512) == 512) {
                    size += a.a.b.a.d.b(10, this.idList);
                }
                if ((this.bitField0 & 1024) == 1024) {
                    size += a.a.b.a.d.b(11, this.timedIds);
                }
                if ((this.bitField0 & 2048) == 2048) {
                    size += a.a.b.a.d.b(12, this.envelope);
                }
                if ((this.bitField0 & 4096) == 4096) {
                    size += a.a.b.a.d.b(13, this.summary);
                }
                if ((this.bitField0 & 8192) == 8192) {
                    size += a.a.b.a.d.b(14, this.batch);
                }
                if ((this.bitField0 & 16384) == 16384) {
                    size += a.a.b.a.d.b(15, this.snapshot);
                }
                if ((this.bitField0 & 32768) == 32768) {
                    size += a.a.b.a.d.b(16, this.record);
                }
                if ((this.bitField0 & 65536) == 65536) {
                    size += a.a.b.a.d.b(18, this.longArray);
                }
                if ((this.bitField0 & 131072) == 131072) {
                    size += a.a.b.a.d.b(19, this.longList);
                }
                if ((this.bitField0 & 262144) == 262144) {
                    size += a.a.b.a.d.b(20, this.blob);
                }
                if ((this.bitField0 & 524288) == 524288) {
                    size += a.a.b.a.d.b(23, this.rawBytes);
                }
                if ((this.bitField0 & 1048576) == 1048576) {
                    size += a.a.b.a.d.b(31, this.span);
                }
                if ((this.bitField0 & 2097152) == 2097152) {
                    size += a.a.b.a.d.b(32, this.window);
                }
                if ((this.bitField0 & 4194304) == 4194304) {
                    size += a.a.b.a.d.b(33, this.range);
                }
                if ((this.bitField0 & 8388608) == 8388608) {
                    size += a.a.b.a.d.b(34, this.interval);
                }
                if ((this.bitField0 & 16777216) == 16777216) {
                    size += a.a.b.a.d.b(35, this.offset);
                }
                if ((this.bitField0 & 33554432) == 33554432) {
                    size += a.a.b.a.d.b(36, this.position);
                }
                if ((this.bitField0 & 67108864) == 67108864) {
                    size += a.a.b.a.d.b(37, this.counter);
                }
                if ((this.bitField0 & 134217728) == 134217728) {
                    size += a.a.b.a.d.b(38, this.timestampEntry);
                }
                if ((this.bitField0 & 268435456) == 268435456) {
                    size += a.a.b.a.d.b(39, this.wrapper);
                }
                if ((this.bitField0 & 536870912) == 536870912) {
                    size += a.a.b.a.d.b(40, this.protoRecord);
                }
                if ((this.bitField0 & 1073741824) == 1073741824) {
                    size += a.a.b.a.d.b(41, this.longValue);
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Packet declares no checks, so the first call stores 1 and returns true, and later calls
         * return true from the cache; as a result Builder.build never throws i for a Packet.
         */
        public final boolean isInitialized() {
            boolean initialized = true;
            byte state = this.memoizedIsInitialized;
            if (state != (byte) -1) {
                if (state != (byte) 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Each has/get pair below reads one presence bit and one field. A getter whose bit is
         * clear returns that type's default instance, never null, so use the has method to tell an
         * unset field from an empty one.
         */
        public final boolean hasHeader() {
            return (this.bitField0 & 1) == 1;
        }

        public final ImMessages3.Envelope getHeader() {
            return this.header;
        }

        public final boolean hasBody() {
            return (this.bitField0 & 2) == 2;
        }

        public final ImMessages3.BytesMessage getBody() {
            return this.body;
        }

        public final boolean hasCheckpoint() {
            return (this.bitField0 & 4) == 4;
        }

        public final ImMessages2.Checkpoint getCheckpoint() {
            return this.checkpoint;
        }

        public final boolean hasSession() {
            return (this.bitField0 & 8) == 8;
        }

        public final ImMessages2.Session getSession() {
            return this.session;
        }

        public final boolean hasExtended() {
            return (this.bitField0 & 16) == 16;
        }

        public final ImMessages.ExtendedMessage getExtended() {
            return this.extended;
        }

        public final boolean hasTimestamp() {
            return (this.bitField0 & 32) == 32;
        }

        public final ImMessages.TimestampMessage getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasTimestampedBytes() {
            return (this.bitField0 & 64) == 64;
        }

        public final ImMessages.TimestampedBytesMessage getTimestampedBytes() {
            return this.timestampedBytes;
        }

        /**
         * Bit 128 (1 << 7) for field 8, the nested Messages.Packet, not to be confused with this
         * class.
         */
        public final boolean hasPacket() {
            return (this.bitField0 & 128) == 128;
        }

        public final Messages.Packet getPacket() {
            return this.packet;
        }

        public final boolean hasStamp() {
            return (this.bitField0 & 256) == 256;
        }

        public final Messages.Stamp getStamp() {
            return this.stamp;
        }

        public final boolean hasIdList() {
            return (this.bitField0 & 512) == 512;
        }

        public final Messages.IdList getIdList() {
            return this.idList;
        }

        public final boolean hasTimedIds() {
            return (this.bitField0 & 1024) == 1024;
        }

        public final Messages.TimedIds getTimedIds() {
            return this.timedIds;
        }

        public final boolean hasEnvelope() {
            return (this.bitField0 & 2048) == 2048;
        }

        public final Messages.Envelope getEnvelope() {
            return this.envelope;
        }

        public final boolean hasSummary() {
            return (this.bitField0 & 4096) == 4096;
        }

        public final ImMessages2.Summary getSummary() {
            return this.summary;
        }

        public final boolean hasBatch() {
            return (this.bitField0 & 8192) == 8192;
        }

        public final ImMessages2.Batch getBatch() {
            return this.batch;
        }

        public final boolean hasSnapshot() {
            return (this.bitField0 & 16384) == 16384;
        }

        public final ImMessages2.Snapshot getSnapshot() {
            return this.snapshot;
        }

        /**
         * Bit 32768 (1 << 15) for field 16, the last field whose number equals its bit index plus
         * one.
         */
        public final boolean hasRecord() {
            return (this.bitField0 & 32768) == 32768;
        }

        public final ImMessages2.Record getRecord() {
            return this.record;
        }

        public final boolean hasLongArray() {
            return (this.bitField0 & 65536) == 65536;
        }

        public final ImMessages.LongArrayMessage getLongArray() {
            return this.longArray;
        }

        public final boolean hasLongList() {
            return (this.bitField0 & 131072) == 131072;
        }

        public final ImMessages.LongListMessage getLongList() {
            return this.longList;
        }

        /**
         * Bit 262144 (1 << 18) for field 20, a Blob defined later in this class.
         */
        public final boolean hasBlob() {
            return (this.bitField0 & 262144) == 262144;
        }

        public final Blob getBlob() {
            return this.blob;
        }

        public final boolean hasRawBytes() {
            return (this.bitField0 & 524288) == 524288;
        }

        public final ImMessages3.RawBytesMessage getRawBytes() {
            return this.rawBytes;
        }

        public final boolean hasSpan() {
            return (this.bitField0 & 1048576) == 1048576;
        }

        public final ImMessages2.Span getSpan() {
            return this.span;
        }

        public final boolean hasWindow() {
            return (this.bitField0 & 2097152) == 2097152;
        }

        public final ImMessages2.Window getWindow() {
            return this.window;
        }

        public final boolean hasRange() {
            return (this.bitField0 & 4194304) == 4194304;
        }

        public final ImMessages2.Range getRange() {
            return this.range;
        }

        public final boolean hasInterval() {
            return (this.bitField0 & 8388608) == 8388608;
        }

        public final ImMessages2.Interval getInterval() {
            return this.interval;
        }

        /**
         * Bit 1 << 24 = 16777216 belongs to field 35.
         */
        public final boolean hasOffset() {
            return (this.bitField0 & 16777216) == 16777216;
        }

        public final ImMessages2.Offset getOffset() {
            return this.offset;
        }

        public final boolean hasPosition() {
            return (this.bitField0 & 33554432) == 33554432;
        }

        public final ImMessages2.Position getPosition() {
            return this.position;
        }

        public final boolean hasCounter() {
            return (this.bitField0 & 67108864) == 67108864;
        }

        public final ImMessages2.Counter getCounter() {
            return this.counter;
        }

        /**
         * Bit 1 << 27 = 134217728 for field 38; named timestampEntry to keep it apart from the
         * timestamp field at bit 32.
         */
        public final boolean hasTimestampEntry() {
            return (this.bitField0 & 134217728) == 134217728;
        }

        public final ImMessages2.Timestamp getTimestampEntry() {
            return this.timestampEntry;
        }

        public final boolean hasWrapper() {
            return (this.bitField0 & 268435456) == 268435456;
        }

        public final MessageProtos.Wrapper getWrapper() {
            return this.wrapper;
        }

        public final boolean hasProtoRecord() {
            return (this.bitField0 & 536870912) == 536870912;
        }

        public final MessageProtos.Record getProtoRecord() {
            return this.protoRecord;
        }

        /**
         * The highest presence bit used, 1 << 30 = 1073741824, for field 41.
         */
        public final boolean hasLongValue() {
            return (this.bitField0 & 1073741824) == 1073741824;
        }

        public final MessageProtos.LongValue getLongValue() {
            return this.longValue;
        }

        /**
         * Mutable accumulator for one Packet. Every field starts at its type's default instance,
         * so buildPartial never copies a null into a message, and bitField0 uses the same bit
         * layout as Packet.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField0;
            private ImMessages3.Envelope header = ImMessages3.Envelope.getDefaultInstance();
            private ImMessages3.BytesMessage body = ImMessages3.BytesMessage.getDefaultInstance();
            private ImMessages2.Checkpoint checkpoint = ImMessages2.Checkpoint.getDefaultInstance();
            private ImMessages2.Session session = ImMessages2.Session.getDefaultInstance();
            private ImMessages.ExtendedMessage extended = ImMessages.ExtendedMessage.getDefaultInstance();
            private ImMessages.TimestampMessage timestamp = ImMessages.TimestampMessage.getDefaultInstance();
            private ImMessages.TimestampedBytesMessage timestampedBytes = ImMessages.TimestampedBytesMessage.getDefaultInstance();
            private Messages.Packet packet = Messages.Packet.getDefaultInstance();
            private Messages.Stamp stamp = Messages.Stamp.getDefaultInstance();
            private Messages.IdList idList = Messages.IdList.getDefaultInstance();
            private Messages.TimedIds timedIds = Messages.TimedIds.getDefaultInstance();
            private Messages.Envelope envelope = Messages.Envelope.getDefaultInstance();
            private ImMessages2.Summary summary = ImMessages2.Summary.getDefaultInstance();
            private ImMessages2.Batch batch = ImMessages2.Batch.getDefaultInstance();
            private ImMessages2.Snapshot snapshot = ImMessages2.Snapshot.getDefaultInstance();
            private ImMessages2.Record record = ImMessages2.Record.getDefaultInstance();
            private ImMessages.LongArrayMessage longArray = ImMessages.LongArrayMessage.getDefaultInstance();
            private ImMessages.LongListMessage longList = ImMessages.LongListMessage.getDefaultInstance();
            private Blob blob = Blob.getDefaultInstance();
            private ImMessages3.RawBytesMessage rawBytes = ImMessages3.RawBytesMessage.getDefaultInstance();
            private ImMessages2.Span span = ImMessages2.Span.getDefaultInstance();
            private ImMessages2.Window window = ImMessages2.Window.getDefaultInstance();
            private ImMessages2.Range range = ImMessages2.Range.getDefaultInstance();
            private ImMessages2.Interval interval = ImMessages2.Interval.getDefaultInstance();
            private ImMessages2.Offset offset = ImMessages2.Offset.getDefaultInstance();
            private ImMessages2.Position position = ImMessages2.Position.getDefaultInstance();
            private ImMessages2.Counter counter = ImMessages2.Counter.getDefaultInstance();
            private ImMessages2.Timestamp timestampEntry = ImMessages2.Timestamp.getDefaultInstance();
            private MessageProtos.Wrapper wrapper = MessageProtos.Wrapper.getDefaultInstance();
            private MessageProtos.Record protoRecord = MessageProtos.Record.getDefaultInstance();
            private MessageProtos.LongValue longValue = MessageProtos.LongValue.getDefaultInstance();

            private Builder() {
            }

            /**
             * Decodes tags until 0 or until input.b rejects one. Every listed case is a
             * length-delimited field whose tag is the field number shifted left by 3 and OR'ed
             * with 2, e.g. 10 for field 1, 130 for field 16 and 330 for field 41. Each case seeds
             * a new nested builder with the current value when that field's bit is already set,
             * hands it to input.a with the registry, and stores the result, so a field repeated in
             * the input combines with the earlier occurrence.
             */
            private Builder parseFields(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            // tag 0 marks the end of the input
                            return this;
                        case 10: {
                            // The ImMessages3 types use mergeFromMessage where the other types use
                            // mergeFrom to seed their builders; the same holds for body and
                            // rawBytes.
                            ImMessages3.Envelope.EnvelopeBuilder builder = ImMessages3.Envelope.newBuilder();
                            if ((this.bitField0 & 1) == 1) {
                                builder.mergeFromMessage(this.header);
                            }
                            input.a(builder, registry);
                            // Storing through setHeader marks bit 1, so a parsed header counts as
                            // present even when its record was empty.
                            setHeader(builder.buildPartial());
                            break;
                        }
                        case 18: {
                            ImMessages3.BytesMessage.BytesMessageBuilder builder = ImMessages3.BytesMessage.newBuilder();
                            if ((this.bitField0 & 2) == 2) {
                                builder.mergeFromMessage(this.body);
                            }
                            input.a(builder, registry);
                            setBody(builder.buildPartial());
                            break;
                        }
                        // Tag 26 = 3 << 3 | 2, field 3, stored under bit 4.
                        case 26: {
                            ImMessages2.Checkpoint.Builder builder = ImMessages2.Checkpoint.newBuilder();
                            if ((this.bitField0 & 4) == 4) {
                                builder.mergeFrom(this.checkpoint);
                            }
                            input.a(builder, registry);
                            setCheckpoint(builder.buildPartial());
                            break;
                        }
                        case 34: {
                            ImMessages2.Session.Builder builder = ImMessages2.Session.newBuilder();
                            if ((this.bitField0 & 8) == 8) {
                                builder.mergeFrom(this.session);
                            }
                            input.a(builder, registry);
                            setSession(builder.buildPartial());
                            break;
                        }
                        case 42: {
                            ImMessages.ExtendedMessage.ExtendedBuilder builder = ImMessages.ExtendedMessage.newBuilder();
                            if ((this.bitField0 & 16) == 16) {
                                builder.mergeFrom(this.extended);
                            }
                            input.a(builder, registry);
                            setExtended(builder.buildPartial());
                            break;
                        }
                        case 50: {
                            ImMessages.TimestampMessage.TimestampBuilder builder = ImMessages.TimestampMessage.newBuilder();
                            if ((this.bitField0 & 32) == 32) {
                                builder.mergeFrom(this.timestamp);
                            }
                            input.a(builder, registry);
                            setTimestamp(builder.buildPartial());
                            break;
                        }
                        case 58: {
                            ImMessages.TimestampedBytesMessage.TimestampedBytesBuilder builder = ImMessages.TimestampedBytesMessage.newBuilder();
                            if ((this.bitField0 & 64) == 64) {
                                builder.mergeFrom(this.timestampedBytes);
                            }
                            input.a(builder, registry);
                            setTimestampedBytes(builder.buildPartial());
                            break;
                        }
                        // Tag 66 = 8 << 3 | 2, field 8, stored under bit 128.
                        case 66: {
                            Messages.Packet.Builder builder = Messages.Packet.newBuilder();
                            if ((this.bitField0 & 128) == 128) {
                                builder.mergeFrom(this.packet);
                            }
                            input.a(builder, registry);
                            setPacket(builder.buildPartial());
                            break;
                        }
                        case 74: {
                            Messages.Stamp.Builder builder = Messages.Stamp.newBuilder();
                            if ((this.bitField0 & 256) == 256) {
                                builder.mergeFrom(this.stamp);
                            }
                            input.a(builder, registry);
                            setStamp(builder.buildPartial());
                            break;
                        }
                        case 82: {
                            Messages.IdList.Builder builder = Messages.IdList.newBuilder();
                            if ((this.bitField0 & 512) == 512) {
                                builder.mergeFrom(this.idList);
                            }
                            input.a(builder, registry);
                            setIdList(builder.buildPartial());
                            break;
                        }
                        case 90: {
                            Messages.TimedIds.Builder builder = Messages.TimedIds.newBuilder();
                            if ((this.bitField0 & 1024) == 1024) {
                                builder.mergeFrom(this.timedIds);
                            }
                            input.a(builder, registry);
                            setTimedIds(builder.buildPartial());
                            break;
                        }
                        case 98: {
                            Messages.Envelope.Builder builder = Messages.Envelope.newBuilder();
                            if ((this.bitField0 & 2048) == 2048) {
                                builder.mergeFrom(this.envelope);
                            }
                            input.a(builder, registry);
                            setEnvelope(builder.buildPartial());
                            break;
                        }
                        // Tag 106 = 13 << 3 | 2, field 13.
                        case 106: {
                            ImMessages2.Summary.Builder builder = ImMessages2.Summary.newBuilder();
                            if ((this.bitField0 & 4096) == 4096) {
                                builder.mergeFrom(this.summary);
                            }
                            input.a(builder, registry);
                            // Summary, Batch, Snapshot and Record finish with build() rather than
                            // buildPartial(), as do the last five cases, so any check those types
                            // run in build also applies while parsing them.
                            setSummary(builder.build());
                            break;
                        }
                        case 114: {
                            ImMessages2.Batch.Builder builder = ImMessages2.Batch.newBuilder();
                            if ((this.bitField0 & 8192) == 8192) {
                                builder.mergeFrom(this.batch);
                            }
                            input.a(builder, registry);
                            setBatch(builder.build());
                            break;
                        }
                        case 122: {
                            ImMessages2.Snapshot.Builder builder = ImMessages2.Snapshot.newBuilder();
                            if ((this.bitField0 & 16384) == 16384) {
                                builder.mergeFrom(this.snapshot);
                            }
                            input.a(builder, registry);
                            setSnapshot(builder.build());
                            break;
                        }
                        // Tag 130 = 16 << 3 | 2, field 16; this and every later tag is larger than
                        // 127.
                        case 130: {
                            ImMessages2.Record.Builder builder = ImMessages2.Record.newBuilder();
                            if ((this.bitField0 & 32768) == 32768) {
                                builder.mergeFrom(this.record);
                            }
                            input.a(builder, registry);
                            setRecord(builder.build());
                            break;
                        }
                        // Tag 146 = 18 << 3 | 2; there is no case for field 17, so a field-17
                        // record goes to the default branch.
                        case 146: {
                            ImMessages.LongArrayMessage.LongArrayBuilder builder = ImMessages.LongArrayMessage.newBuilder();
                            if ((this.bitField0 & 65536) == 65536) {
                                builder.mergeFrom(this.longArray);
                            }
                            input.a(builder, registry);
                            setLongArray(builder.buildPartial());
                            break;
                        }
                        case 154: {
                            ImMessages.LongListMessage.LongListBuilder builder = ImMessages.LongListMessage.newBuilder();
                            if ((this.bitField0 & 131072) == 131072) {
                                builder.mergeFrom(this.longList);
                            }
                            input.a(builder, registry);
                            setLongList(builder.buildPartial());
                            break;
                        }
                        // Tag 162 = 20 << 3 | 2, the nested Blob, parsed by Blob.Builder, which
                        // ignores the registry.
                        case 162: {
                            Blob.Builder builder = Blob.newBuilder();
                            if ((this.bitField0 & 262144) == 262144) {
                                builder.mergeFrom(this.blob);
                            }
                            input.a(builder, registry);
                            setBlob(builder.buildPartial());
                            break;
                        }
                        // Tag 186 = 23 << 3 | 2, field 23, bit 524288.
                        case 186: {
                            ImMessages3.RawBytesMessage.RawBytesMessageBuilder builder = ImMessages3.RawBytesMessage.newBuilder();
                            if ((this.bitField0 & 524288) == 524288) {
                                builder.mergeFromMessage(this.rawBytes);
                            }
                            input.a(builder, registry);
                            setRawBytes(builder.buildPartial());
                            break;
                        }
                        // Tag 250 = 31 << 3 | 2, field 31, bit 1048576.
                        case 250: {
                            ImMessages2.Span.Builder builder = ImMessages2.Span.newBuilder();
                            if ((this.bitField0 & 1048576) == 1048576) {
                                builder.mergeFrom(this.span);
                            }
                            input.a(builder, registry);
                            setSpan(builder.buildPartial());
                            break;
                        }
                        case 258: {
                            ImMessages2.Window.Builder builder = ImMessages2.Window.newBuilder();
                            if ((this.bitField0 & 2097152) == 2097152) {
                                builder.mergeFrom(this.window);
                            }
                            input.a(builder, registry);
                            setWindow(builder.buildPartial());
                            break;
                        }
                        case 266: {
                            ImMessages2.Range.Builder builder = ImMessages2.Range.newBuilder();
                            if ((this.bitField0 & 4194304) == 4194304) {
                                builder.mergeFrom(this.range);
                            }
                            input.a(builder, registry);
                            setRange(builder.buildPartial());
                            break;
                        }
                        case 274: {
                            ImMessages2.Interval.Builder builder = ImMessages2.Interval.newBuilder();
                            if ((this.bitField0 & 8388608) == 8388608) {
                                builder.mergeFrom(this.interval);
                            }
                            input.a(builder, registry);
                            setInterval(builder.buildPartial());
                            break;
                        }
                        // Tag 282 = 35 << 3 | 2, field 35, bit 16777216.
                        case 282: {
                            ImMessages2.Offset.Builder builder = ImMessages2.Offset.newBuilder();
                            if ((this.bitField0 & 16777216) == 16777216) {
                                builder.mergeFrom(this.offset);
                            }
                            input.a(builder, registry);
                            setOffset(builder.buildPartial());
                            break;
                        }
                        case 290: {
                            ImMessages2.Position.Builder builder = ImMessages2.Position.newBuilder();
                            if ((this.bitField0 & 33554432) == 33554432) {
                                builder.mergeFrom(this.position);
                            }
                            input.a(builder, registry);
                            setPosition(builder.buildPartial());
                            break;
                        }
                        case 298: {
                            ImMessages2.Counter.Builder builder = ImMessages2.Counter.newBuilder();
                            if ((this.bitField0 & 67108864) == 67108864) {
                                builder.mergeFrom(this.counter);
                            }
                            input.a(builder, registry);
                            // No setter exists for counter, timestampEntry, wrapper, protoRecord
                            // or longValue, so these five cases assign the field and set its bit
                            // directly; parsing and mergeFrom are the only ways to fill them.
                            this.counter = builder.build();
                            this.bitField0 |= 67108864;
                            break;
                        }
                        case 306: {
                            ImMessages2.Timestamp.Builder builder = ImMessages2.Timestamp.newBuilder();
                            if ((this.bitField0 & 134217728) == 134217728) {
                                builder.mergeFrom(this.timestampEntry);
                            }
                            input.a(builder, registry);
                            // Tag 306 = 38 << 3 | 2; the bit set just below is 134217728 (1 <<
                            // 27).
                            this.timestampEntry = builder.build();
                            this.bitField0 |= 134217728;
                            break;
                        }
                        case 314: {
                            MessageProtos.Wrapper.WrapperBuilder builder = MessageProtos.Wrapper.newBuilder();
                            if ((this.bitField0 & 268435456) == 268435456) {
                                builder.mergeFrom(this.wrapper);
                            }
                            input.a(builder, registry);
                            this.wrapper = builder.build();
                            this.bitField0 |= 268435456;
                            break;
                        }
                        case 322: {
                            MessageProtos.Record.RecordBuilder builder = MessageProtos.Record.newBuilder();
                            if ((this.bitField0 & 536870912) == 536870912) {
                                builder.mergeFrom(this.protoRecord);
                            }
                            input.a(builder, registry);
                            // Tag 322 = 40 << 3 | 2, field 40, bit 536870912 (1 << 29).
                            this.protoRecord = builder.build();
                            this.bitField0 |= 536870912;
                            break;
                        }
                        case 330: {
                            MessageProtos.LongValue.LongValueBuilder builder = MessageProtos.LongValue.newBuilder();
                            if ((this.bitField0 & 1073741824) == 1073741824) {
                                builder.mergeFrom(this.longValue);
                            }
                            input.a(builder, registry);
                            // Tag 330 = 41 << 3 | 2, the highest field, and bit 1 << 30.
                            this.longValue = builder.build();
                            this.bitField0 |= 1073741824;
                            break;
                        }
                        default:
                            // Tags not listed above go to input.b; a false result stops the loop
                            // and keeps the fields already stored.
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Builds a message from this builder and merges it into a new, empty builder. Since
             * the new builder has no bits set, mergeFrom takes each set field's reference directly
             * rather than combining values.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            /**
             * Stream parsing entry point; forwards the registry to parseFields and from there to
             * every nested builder that accepts one.
             */
            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input, registry);
            }

            /**
             * Setters share one contract: null throws NullPointerException, any earlier value is
             * replaced rather than merged, the field's bit is set (here 65536 for field 18), and
             * this is returned for chaining.
             */
            public final Builder setLongArray(ImMessages.LongArrayMessage longArrayMessage) {
                if (longArrayMessage == null) {
                    throw new NullPointerException();
                }
                this.longArray = longArrayMessage;
                this.bitField0 |= 65536;
                return this;
            }

            /**
             * Bit 16 for field 5.
             */
            public final Builder setExtended(ImMessages.ExtendedMessage extendedMessage) {
                if (extendedMessage == null) {
                    throw new NullPointerException();
                }
                this.extended = extendedMessage;
                this.bitField0 |= 16;
                return this;
            }

            /**
             * Bit 131072 (1 << 17) for field 19.
             */
            public final Builder setLongList(ImMessages.LongListMessage longListMessage) {
                if (longListMessage == null) {
                    throw new NullPointerException();
                }
                this.longList = longListMessage;
                this.bitField0 |= 131072;
                return this;
            }

            /**
             * Bit 32 for field 6; unrelated to timestampEntry, which has no setter.
             */
            public final Builder setTimestamp(ImMessages.TimestampMessage timestampMessage) {
                if (timestampMessage == null) {
                    throw new NullPointerException();
                }
                this.timestamp = timestampMessage;
                this.bitField0 |= 32;
                return this;
            }

            /**
             * Bit 64 for field 7.
             */
            public final Builder setTimestampedBytes(ImMessages.TimestampedBytesMessage timestampedBytesMessage) {
                if (timestampedBytesMessage == null) {
                    throw new NullPointerException();
                }
                this.timestampedBytes = timestampedBytesMessage;
                this.bitField0 |= 64;
                return this;
            }

            /**
             * Bit 512 for field 10.
             */
            public final Builder setIdList(Messages.IdList idList) {
                if (idList == null) {
                    throw new NullPointerException();
                }
                this.idList = idList;
                this.bitField0 |= 512;
                return this;
            }

            /**
             * Bit 128 for field 8.
             */
            public final Builder setPacket(Messages.Packet packet) {
                if (packet == null) {
                    throw new NullPointerException();
                }
                this.packet = packet;
                this.bitField0 |= 128;
                return this;
            }

            /**
             * Bit 1024 for field 11.
             */
            public final Builder setTimedIds(Messages.TimedIds timedIds) {
                if (timedIds == null) {
                    throw new NullPointerException();
                }
                this.timedIds = timedIds;
                this.bitField0 |= 1024;
                return this;
            }

            /**
             * Bit 256 for field 9.
             */
            public final Builder setStamp(Messages.Stamp stamp) {
                if (stamp == null) {
                    throw new NullPointerException();
                }
                this.stamp = stamp;
                this.bitField0 |= 256;
                return this;
            }

            /**
             * Bit 2048 for field 12.
             */
            public final Builder setEnvelope(Messages.Envelope envelope) {
                if (envelope == null) {
                    throw new NullPointerException();
                }
                this.envelope = envelope;
                this.bitField0 |= 2048;
                return this;
            }

            /**
             * Copies every field set in packet into this builder. When this builder already holds
             * a set, non-default value for a field, the two are combined through that type's
             * builder; otherwise the source reference is taken as is. Example: header H1 set here
             * and H2 in packet gives H1 combined with H2, while an unset header here becomes H2
             * itself. Fields unset in packet stay untouched, and passing the default instance
             * returns at once.
             */
            public final Builder mergeFrom(Packet packet) {
                if (packet != Packet.getDefaultInstance()) {
                    if (packet.hasHeader()) {
                        ImMessages3.Envelope value = packet.getHeader();
                        // Skipping the combine step when the current value is the default instance
                        // avoids building a new message that would carry only packet's content
                        // anyway.
                        if ((this.bitField0 & 1) == 1 && this.header != ImMessages3.Envelope.getDefaultInstance()) {
                            this.header = ImMessages3.Envelope.newBuilderFrom(this.header).mergeFromMessage(value).buildPartial();
                        } else {
                            this.header = value;
                        }
                        // The bit is set in both branches, so after the merge header counts as
                        // present even if it was unset before.
                        this.bitField0 |= 1;
                    }
                    if (packet.hasBody()) {
                        ImMessages3.BytesMessage value = packet.getBody();
                        if ((this.bitField0 & 2) == 2 && this.body != ImMessages3.BytesMessage.getDefaultInstance()) {
                            this.body = ImMessages3.BytesMessage.newBuilderFrom(this.body).mergeFromMessage(value).buildPartial();
                        } else {
                            this.body = value;
                        }
                        this.bitField0 |= 2;
                    }
                    if (packet.hasCheckpoint()) {
                        ImMessages2.Checkpoint value = packet.getCheckpoint();
                        if ((this.bitField0 & 4) == 4 && this.checkpoint != ImMessages2.Checkpoint.getDefaultInstance()) {
                            this.checkpoint = ImMessages2.Checkpoint.newBuilder(this.checkpoint).mergeFrom(value).buildPartial();
                        } else {
                            this.checkpoint = value;
                        }
                        this.bitField0 |= 4;
                    }
                    if (packet.hasSession()) {
                        ImMessages2.Session value = packet.getSession();
                        if ((this.bitField0 & 8) == 8 && this.session != ImMessages2.Session.getDefaultInstance()) {
                            this.session = ImMessages2.Session.newBuilder(this.session).mergeFrom(value).buildPartial();
                        } else {
                            this.session = value;
                        }
                        this.bitField0 |= 8;
                    }
                    if (packet.hasExtended()) {
                        ImMessages.ExtendedMessage value = packet.getExtended();
                        if ((this.bitField0 & 16) == 16 && this.extended != ImMessages.ExtendedMessage.getDefaultInstance()) {
                            this.extended = ImMessages.ExtendedMessage.newBuilder(this.extended).mergeFrom(value).buildPartial();
                        } else {
                            this.extended = value;
                        }
                        this.bitField0 |= 16;
                    }
                    if (packet.hasTimestamp()) {
                        ImMessages.TimestampMessage value = packet.getTimestamp();
                        if ((this.bitField0 & 32) == 32 && this.timestamp != ImMessages.TimestampMessage.getDefaultInstance()) {
                            this.timestamp = ImMessages.TimestampMessage.newBuilder(this.timestamp).mergeFrom(value).buildPartial();
                        } else {
                            this.timestamp = value;
                        }
                        this.bitField0 |= 32;
                    }
                    if (packet.hasTimestampedBytes()) {
                        ImMessages.TimestampedBytesMessage value = packet.getTimestampedBytes();
                        if ((this.bitField0 & 64) == 64 && this.timestampedBytes != ImMessages.TimestampedBytesMessage.getDefaultInstance()) {
                            this.timestampedBytes = ImMessages.TimestampedBytesMessage.newBuilder(this.timestampedBytes).mergeFrom(value).buildPartial();
                        } else {
                            this.timestampedBytes = value;
                        }
                        this.bitField0 |= 64;
                    }
                    if (packet.hasPacket()) {
                        Messages.Packet value = packet.getPacket();
                        if ((this.bitField0 & 128) == 128 && this.packet != Messages.Packet.getDefaultInstance()) {
                            this.packet = Messages.Packet.newBuilder(this.packet).mergeFrom(value).buildPartial();
                        } else {
                            this.packet = value;
                        }
                        this.bitField0 |= 128;
                    }
                    if (packet.hasStamp()) {
                        Messages.Stamp value = packet.getStamp();
                        if ((this.bitField0 & 256) == 256 && this.stamp != Messages.Stamp.getDefaultInstance()) {
                            this.stamp = Messages.Stamp.newBuilder(this.stamp).mergeFrom(value).buildPartial();
                        } else {
                            this.stamp = value;
                        }
                        this.bitField0 |= 256;
                    }
                    if (packet.hasIdList()) {
                        Messages.IdList value = packet.getIdList();
                        if ((this.bitField0 & 512) == 512 && this.idList != Messages.IdList.getDefaultInstance()) {
                            this.idList = Messages.IdList.newBuilder(this.idList).mergeFrom(value).buildPartial();
                        } else {
                            this.idList = value;
                        }
                        this.bitField0 |= 512;
                    }
                    if (packet.hasTimedIds()) {
                        Messages.TimedIds value = packet.getTimedIds();
                        if ((this.bitField0 & 1024) == 1024 && this.timedIds != Messages.TimedIds.getDefaultInstance()) {
                            this.timedIds = Messages.TimedIds.newBuilder(this.timedIds).mergeFrom(value).buildPartial();
                        } else {
                            this.timedIds = value;
                        }
                        this.bitField0 |= 1024;
                    }
                    if (packet.hasEnvelope()) {
                        Messages.Envelope value = packet.getEnvelope();
                        if ((this.bitField0 & 2048) == 2048 && this.envelope != Messages.Envelope.getDefaultInstance()) {
                            this.envelope = Messages.Envelope.newBuilder(this.envelope).mergeFrom(value).buildPartial();
                        } else {
                            this.envelope = value;
                        }
                        this.bitField0 |= 2048;
                    }
                    if (packet.hasSummary()) {
                        ImMessages2.Summary value = packet.getSummary();
                        if ((this.bitField0 & 4096) == 4096 && this.summary != ImMessages2.Summary.getDefaultInstance()) {
                            // Summary, Batch, Snapshot and Record combine through build() instead
                            // of buildPartial(), as do Counter, Timestamp, Wrapper, protoRecord's
                            // Record and LongValue further down.
                            this.summary = ImMessages2.Summary.newBuilder(this.summary).mergeFrom(value).build();
                        } else {
                            this.summary = value;
                        }
                        this.bitField0 |= 4096;
                    }
                    if (packet.hasBatch()) {
                        ImMessages2.Batch value = packet.getBatch();
                        if ((this.bitField0 & 8192) == 8192 && this.batch != ImMessages2.Batch.getDefaultInstance()) {
                            this.batch = ImMessages2.Batch.newBuilder(this.batch).mergeFrom(value).build();
                        } else {
                            this.batch = value;
                        }
                        this.bitField0 |= 8192;
                    }
                    if (packet.hasSnapshot()) {
                        ImMessages2.Snapshot value = packet.getSnapshot();
                        if ((this.bitField0 & 16384) == 16384 && this.snapshot != ImMessages2.Snapshot.getDefaultInstance()) {
                            this.snapshot = ImMessages2.Snapshot.newBuilder(this.snapshot).mergeFrom(value).build();
                        } else {
                            this.snapshot = value;
                        }
                        this.bitField0 |= 16384;
                    }
                    if (packet.hasRecord()) {
                        ImMessages2.Record value = packet.getRecord();
                        if ((this.bitField0 & 32768) == 32768 && this.record != ImMessages2.Record.getDefaultInstance()) {
                            this.record = ImMessages2.Record.newBuilder(this.record).mergeFrom(value).build();
                        } else {
                            this.record = value;
                        }
                        this.bitField0 |= 32768;
                    }
                    if (packet.hasLongArray()) {
                        ImMessages.LongArrayMessage value = packet.getLongArray();
                        if ((this.bitField0 & 65536) == 65536 && this.longArray != ImMessages.LongArrayMessage.getDefaultInstance()) {
                            this.longArray = ImMessages.LongArrayMessage.newBuilder(this.longArray).mergeFrom(value).buildPartial();
                        } else {
                            this.longArray = value;
                        }
                        this.bitField0 |= 65536;
                    }
                    if (packet.hasLongList()) {
                        ImMessages.LongListMessage value = packet.getLongList();
                        if ((this.bitField0 & 131072) == 131072 && this.longList != ImMessages.LongListMessage.getDefaultInstance()) {
                            this.longList = ImMessages.LongListMessage.newBuilder(this.longList).mergeFrom(value).buildPartial();
                        } else {
                            this.longList = value;
                        }
                        this.bitField0 |= 131072;
                    }
                    if (packet.hasBlob()) {
                        Blob value = packet.getBlob();
                        if ((this.bitField0 & 262144) == 262144 && this.blob != Blob.getDefaultInstance()) {
                            // Blob values combine through Blob.Builder.mergeFrom, which overwrites
                            // code and data rather than merging them.
                            this.blob = Blob.newBuilder(this.blob).mergeFrom(value).buildPartial();
                        } else {
                            this.blob = value;
                        }
                        this.bitField0 |= 262144;
                    }
                    if (packet.hasRawBytes()) {
                        ImMessages3.RawBytesMessage value = packet.getRawBytes();
                        if ((this.bitField0 & 524288) == 524288 && this.rawBytes != ImMessages3.RawBytesMessage.getDefaultInstance()) {
                            // RawBytesMessage, like header and body, uses newBuilderFrom and
                            // mergeFromMessage rather than newBuilder and mergeFrom.
                            this.rawBytes = ImMessages3.RawBytesMessage.newBuilderFrom(this.rawBytes).mergeFromMessage(value).buildPartial();
                        } else {
                            this.rawBytes = value;
                        }
                        this.bitField0 |= 524288;
                    }
                    if (packet.hasSpan()) {
                        ImMessages2.Span value = packet.getSpan();
                        if ((this.bitField0 & 1048576) == 1048576 && this.span != ImMessages2.Span.getDefaultInstance()) {
                            this.span = ImMessages2.Span.newBuilder(this.span).mergeFrom(value).buildPartial();
                        } else {
                            this.span = value;
                        }
                        this.bitField0 |= 1048576;
                    }
                    if (packet.hasWindow()) {
                        ImMessages2.Window value = packet.getWindow();
                        if ((this.bitField0 & 2097152) == 2097152 && this.window != ImMessages2.Window.getDefaultInstance()) {
                            this.window = ImMessages2.Window.newBuilder(this.window).mergeFrom(value).buildPartial();
                        } else {
                            this.window = value;
                        }
                        this.bitField0 |= 2097152;
                    }
                    if (packet.hasRange()) {
                        ImMessages2.Range value = packet.getRange();
                        if ((this.bitField0 & 4194304) == 4194304 && this.range != ImMessages2.Range.getDefaultInstance()) {
                            this.range = ImMessages2.Range.newBuilder(this.range).mergeFrom(value).buildPartial();
                        } else {
                            this.range = value;
                        }
                        this.bitField0 |= 4194304;
                    }
                    if (packet.hasInterval()) {
                        ImMessages2.Interval value = packet.getInterval();
                        if ((this.bitField0 & 8388608) == 8388608 && this.interval != ImMessages2.Interval.getDefaultInstance()) {
                            this.interval = ImMessages2.Interval.newBuilder(this.interval).mergeFrom(value).buildPartial();
                        } else {
                            this.interval = value;
                        }
                        this.bitField0 |= 8388608;
                    }
                    if (packet.hasOffset()) {
                        ImMessages2.Offset value = packet.getOffset();
                        if ((this.bitField0 & 16777216) == 16777216 && this.offset != ImMessages2.Offset.getDefaultInstance()) {
                            this.offset = ImMessages2.Offset.newBuilder(this.offset).mergeFrom(value).buildPartial();
                        } else {
                            this.offset = value;
                        }
                        this.bitField0 |= 16777216;
                    }
                    if (packet.hasPosition()) {
                        ImMessages2.Position value = packet.getPosition();
                        if ((this.bitField0 & 33554432) == 33554432 && this.position != ImMessages2.Position.getDefaultInstance()) {
                            this.position = ImMessages2.Position.newBuilder(this.position).mergeFrom(value).buildPartial();
                        } else {
                            this.position = value;
                        }
                        this.bitField0 |= 33554432;
                    }
                    if (packet.hasCounter()) {
                        ImMessages2.Counter value = packet.getCounter();
                        if ((this.bitField0 & 67108864) == 67108864 && this.counter != ImMessages2.Counter.getDefaultInstance()) {
                            // Counter and the four fields after it have no setters, so this method
                            // and parseFields are the only places their bits are ever set.
                            this.counter = ImMessages2.Counter.newBuilder(this.counter).mergeFrom(value).build();
                        } else {
                            this.counter = value;
                        }
                        this.bitField0 |= 67108864;
                    }
                    if (packet.hasTimestampEntry()) {
                        ImMessages2.Timestamp value = packet.getTimestampEntry();
                        if ((this.bitField0 & 134217728) == 134217728 && this.timestampEntry != ImMessages2.Timestamp.getDefaultInstance()) {
                            this.timestampEntry = ImMessages2.Timestamp.newBuilder(this.timestampEntry).mergeFrom(value).build();
                        } else {
                            this.timestampEntry = value;
                        }
                        this.bitField0 |= 134217728;
                    }
                    if (packet.hasWrapper()) {
                        MessageProtos.Wrapper value = packet.getWrapper();
                        if ((this.bitField0 & 268435456) == 268435456 && this.wrapper != MessageProtos.Wrapper.getDefaultInstance()) {
                            this.wrapper = MessageProtos.Wrapper.newBuilder(this.wrapper).mergeFrom(value).build();
                        } else {
                            this.wrapper = value;
                        }
                        this.bitField0 |= 268435456;
                    }
                    if (packet.hasProtoRecord()) {
                        MessageProtos.Record value = packet.getProtoRecord();
                        if ((this.bitField0 & 536870912) == 536870912 && this.protoRecord != MessageProtos.Record.getDefaultInstance()) {
                            this.protoRecord = MessageProtos.Record.newBuilder(this.protoRecord).mergeFrom(value).build();
                        } else {
                            this.protoRecord = value;
                        }
                        this.bitField0 |= 536870912;
                    }
                    if (packet.hasLongValue()) {
                        MessageProtos.LongValue value = packet.getLongValue();
                        if ((this.bitField0 & 1073741824) == 1073741824 && this.longValue != MessageProtos.LongValue.getDefaultInstance()) {
                            this.longValue = MessageProtos.LongValue.newBuilder(this.longValue).mergeFrom(value).build();
                        } else {
                            this.longValue = value;
                        }
                        this.bitField0 |= 1073741824;
                    }
                }
                return this;
            }

            /**
             * Bit 262144 (1 << 18) for field 20.
             */
            public final Builder setBlob(Blob blob) {
                if (blob == null) {
                    throw new NullPointerException();
                }
                this.blob = blob;
                this.bitField0 |= 262144;
                return this;
            }

            /**
             * Bit 16777216 (1 << 24) for field 35.
             */
            public final Builder setOffset(ImMessages2.Offset offset) {
                if (offset == null) {
                    throw new NullPointerException();
                }
                this.offset = offset;
                this.bitField0 |= 16777216;
                return this;
            }

            /**
             * Bit 4194304 (1 << 22) for field 33.
             */
            public final Builder setRange(ImMessages2.Range range) {
                if (range == null) {
                    throw new NullPointerException();
                }
                this.range = range;
                this.bitField0 |= 4194304;
                return this;
            }

            /**
             * Bit 1048576 (1 << 20) for field 31.
             */
            public final Builder setSpan(ImMessages2.Span span) {
                if (span == null) {
                    throw new NullPointerException();
                }
                this.span = span;
                this.bitField0 |= 1048576;
                return this;
            }

            /**
             * Bit 8192 for field 14.
             */
            public final Builder setBatch(ImMessages2.Batch batch) {
                if (batch == null) {
                    throw new NullPointerException();
                }
                this.batch = batch;
                this.bitField0 |= 8192;
                return this;
            }

            /**
             * Bit 33554432 (1 << 25) for field 36.
             */
            public final Builder setPosition(ImMessages2.Position position) {
                if (position == null) {
                    throw new NullPointerException();
                }
                this.position = position;
                this.bitField0 |= 33554432;
                return this;
            }

            /**
             * Bit 8388608 (1 << 23) for field 34.
             */
            public final Builder setInterval(ImMessages2.Interval interval) {
                if (interval == null) {
                    throw new NullPointerException();
                }
                this.interval = interval;
                this.bitField0 |= 8388608;
                return this;
            }

            /**
             * Bit 2097152 (1 << 21) for field 32.
             */
            public final Builder setWindow(ImMessages2.Window window) {
                if (window == null) {
                    throw new NullPointerException();
                }
                this.window = window;
                this.bitField0 |= 2097152;
                return this;
            }

            /**
             * Bit 32768 for field 16.
             */
            public final Builder setRecord(ImMessages2.Record record) {
                if (record == null) {
                    throw new NullPointerException();
                }
                this.record = record;
                this.bitField0 |= 32768;
                return this;
            }

            /**
             * Bit 4096 for field 13.
             */
            public final Builder setSummary(ImMessages2.Summary summary) {
                if (summary == null) {
                    throw new NullPointerException();
                }
                this.summary = summary;
                this.bitField0 |= 4096;
                return this;
            }

            /**
             * Bit 16384 for field 15.
             */
            public final Builder setSnapshot(ImMessages2.Snapshot snapshot) {
                if (snapshot == null) {
                    throw new NullPointerException();
                }
                this.snapshot = snapshot;
                this.bitField0 |= 16384;
                return this;
            }

            /**
             * Bit 8 for field 4.
             */
            public final Builder setSession(ImMessages2.Session session) {
                if (session == null) {
                    throw new NullPointerException();
                }
                this.session = session;
                this.bitField0 |= 8;
                return this;
            }

            /**
             * Bit 4 for field 3.
             */
            public final Builder setCheckpoint(ImMessages2.Checkpoint checkpoint) {
                if (checkpoint == null) {
                    throw new NullPointerException();
                }
                this.checkpoint = checkpoint;
                this.bitField0 |= 4;
                return this;
            }

            /**
             * Bit 1 for field 1; takes an ImMessages3.Envelope, not this class's Envelope.
             */
            public final Builder setHeader(ImMessages3.Envelope envelope) {
                if (envelope == null) {
                    throw new NullPointerException();
                }
                this.header = envelope;
                this.bitField0 |= 1;
                return this;
            }

            /**
             * Bit 2 for field 2.
             */
            public final Builder setBody(ImMessages3.BytesMessage bytesMessage) {
                if (bytesMessage == null) {
                    throw new NullPointerException();
                }
                this.body = bytesMessage;
                this.bitField0 |= 2;
                return this;
            }

            /**
             * Bit 524288 (1 << 19) for field 23.
             */
            public final Builder setRawBytes(ImMessages3.RawBytesMessage rawBytesMessage) {
                if (rawBytesMessage == null) {
                    throw new NullPointerException();
                }
                this.rawBytes = rawBytesMessage;
                this.bitField0 |= 524288;
                return this;
            }

            /**
             * buildPartial plus the isInitialized check; since Packet.isInitialized always returns
             * true, this never throws i.
             */
            public final Packet build() {
                Packet result = buildPartial();
                if (!result.isInitialized()) {
                    throw new i();
                }
                return result;
            }

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input, registry);
            }

            /**
             * Copies presence bits one field at a time and hands every field reference to the new
             * Packet, including fields whose bit is clear, which then hold default instances. No
             * nested message is copied, so the result and this builder share them. Because the
             * thirty-one tested bits are the only ones ever set, result.bitField0 ends up equal to
             * this.bitField0; for example 3 (header and body) stays 3.
             */
            public final Packet buildPartial() {
                Packet result = new Packet('\0');
                int from = this.bitField0;
                int bits = 0;
                if ((from & 1) == 1) {
                    bits = 1;
                }
                result.header = this.header;
                if ((from & 2) == 2) {
                    bits |= 2;
                }
                result.body = this.body;
                if ((from & 4) == 4) {
                    bits |= 4;
                }
                result.checkpoint = this.checkpoint;
                if ((from & 8) == 8) {
                    bits |= 8;
                }
                result.session = this.session;
                if ((from & 16) == 16) {
                    bits |= 16;
                }
                result.extended = this.extended;
                if ((from & 32) == 32) {
                    bits |= 32;
                }
                result.timestamp = this.timestamp;
                if ((from & 64) == 64) {
                    bits |= 64;
                }
                result.timestampedBytes = this.timestampedBytes;
                if ((from & 128) == 128) {
                    bits |= 128;
                }
                result.packet = this.packet;
                if ((from & 256) == 256) {
                    bits |= 256;
                }
                result.stamp = this.stamp;
                if ((from & 512) == 512) {
                    bits |= 512;
                }
                result.idList = this.idList;
                if ((from & 1024) == 1024) {
                    bits |= 1024;
                }
                result.timedIds = this.timedIds;
                if ((from & 2048) == 2048) {
                    bits |= 2048;
                }
                result.envelope = this.envelope;
                if ((from & 4096) == 4096) {
                    bits |= 4096;
                }
                result.summary = this.summary;
                if ((from & 8192) == 8192) {
                    bits |= 8192;
                }
                result.batch = this.batch;
                if ((from & 16384) == 16384) {
                    bits |= 16384;
                }
                result.snapshot = this.snapshot;
                if ((from & 32768) == 32768) {
                    bits |= 32768;
                }
                result.record = this.record;
                if ((from & 65536) == 65536) {
                    bits |= 65536;
                }
                result.longArray = this.longArray;
                if ((from & 131072) == 131072) {
                    bits |= 131072;
                }
                result.longList = this.longList;
                if ((from & 262144) == 262144) {
                    bits |= 262144;
                }
                result.blob = this.blob;
                if ((from & 524288) == 524288) {
                    bits |= 524288;
                }
                result.rawBytes = this.rawBytes;
                if ((1048576 & from) == 1048576) {
                    bits |= 1048576;
                }
                result.span = this.span;
                if ((2097152 & from) == 2097152) {
                    bits |= 2097152;
                }
                result.window = this.window;
                if ((4194304 & from) == 4194304) {
                    bits |= 4194304;
                }
                result.range = this.range;
                if ((8388608 & from) == 8388608) {
                    bits |= 8388608;
                }
                result.interval = this.interval;
                if ((16777216 & from) == 16777216) {
                    bits |= 16777216;
                }
                result.offset = this.offset;
                if ((33554432 & from) == 33554432) {
                    bits |= 33554432;
                }
                result.position = this.position;
                if ((67108864 & from) == 67108864) {
                    bits |= 67108864;
                }
                result.counter = this.counter;
                if ((134217728 & from) == 134217728) {
                    bits |= 134217728;
                }
                result.timestampEntry = this.timestampEntry;
                if ((268435456 & from) == 268435456) {
                    bits |= 268435456;
                }
                result.wrapper = this.wrapper;
                if ((536870912 & from) == 536870912) {
                    bits |= 536870912;
                }
                result.protoRecord = this.protoRecord;
                if ((1073741824 & from) == 1073741824) {
                    bits |= 1073741824;
                }
                result.longValue = this.longValue;
                // Assigned last, after all fields, so the message's presence bits and values are
                // set together before it is returned.
                result.bitField0 = bits;
                return result;
            }

            /**
             * c(), clone() and d() all return copy(), a new builder whose later setter calls do
             * not reassign this builder's fields.
             */
            @Override
            public final a.a.b.a.f.a_2 c() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }
        }
    }

    /**
     * Six optional values: version (field 1), seq (field 2), timestamp (field 3, a long), payload
     * (field 4), sign (field 5, an IntList) and flags (field 6), with presence bits 1, 2, 4, 8, 16
     * and 32 in that order.
     */
    public static final class Meta extends a.a.b.a.f {
        /**
         * Shared empty Meta; mergeFrom and newBuilder(prototype) skip it by identity.
         */
        private static final Meta DEFAULT_INSTANCE = new Meta((byte) 0);
        private int bitField0;
        private int version;
        private int seq;
        private long timestamp;
        private a.a.b.a.b_2 payload;
        private IntList sign;
        private int flags;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // The numeric fields hold zero by default, payload holds b_2.a and sign the empty
            // IntList, so getters on an unset field return these values and never null.
            DEFAULT_INSTANCE.version = 0;
            DEFAULT_INSTANCE.seq = 0;
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.payload = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.sign = IntList.getDefaultInstance();
            DEFAULT_INSTANCE.flags = 0;
        }

        private Meta() {
            super((byte) 0);
        }

        // Only used for the shared default instance.
        private Meta(byte ignored) {
        }

        // Used by the builder.
        Meta(char ignored) {
            this();
        }

        /**
         * Starts a builder holding every field set in prototype; scalars are copied by value and
         * payload and sign by reference.
         */
        public static Builder newBuilder(Meta prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Meta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Writes version, seq and flags through output.a with an int, timestamp through output.b
         * with a long, and payload and sign through other output.a overloads, only for fields
         * whose bit is set. A version explicitly set to 0 is still written as field 1, while an
         * unset version writes nothing for it.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.version);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.seq);
            }
            if ((this.bitField0 & 4) == 4) {
                output.b(3, this.timestamp);
            }
            if ((this.bitField0 & 8) == 8) {
                output.a(4, this.payload);
            }
            if ((this.bitField0 & 16) == 16) {
                output.a(5, this.sign);
            }
            if ((this.bitField0 & 32) == 32) {
                output.a(6, this.flags);
            }
        }

        public final boolean hasVersion() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Uses d.c for the int fields, d.d for the long timestamp and d.b for payload and sign,
         * pairing each with the write call used in a(output), and caches the total in
         * memoizedSerializedSize after the first call.
         */
        @Override
        public final int c() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    // Assignment is enough here because size was just reset to 0; later branches
                    // add.
                    size = a.a.b.a.d.c(1, this.version);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.c(2, this.seq);
                }
                if ((this.bitField0 & 4) == 4) {
                    size += a.a.b.a.d.d(3, this.timestamp);
                }
                if ((this.bitField0 & 8) == 8) {
                    size += a.a.b.a.d.b(4, this.payload);
                }
                if ((this.bitField0 & 16) == 16) {
                    size += a.a.b.a.d.b(5, this.sign);
                }
                if ((this.bitField0 & 32) == 32) {
                    size += a.a.b.a.d.c(6, this.flags);
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Returns 0 when the field is unset; hasVersion tells an unset field from a stored 0. The
         * same holds for seq, timestamp and flags.
         */
        public final int getVersion() {
            return this.version;
        }

        public final boolean hasSeq() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getSeq() {
            return this.seq;
        }

        public final boolean hasTimestamp() {
            return (this.bitField0 & 4) == 4;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasPayload() {
            return (this.bitField0 & 8) == 8;
        }

        /**
         * Returns b_2.a when unset, not null.
         */
        public final a.a.b.a.b_2 getPayload() {
            return this.payload;
        }

        public final boolean hasSign() {
            return (this.bitField0 & 16) == 16;
        }

        /**
         * Returns the empty IntList when unset, not null.
         */
        public final IntList getSign() {
            return this.sign;
        }

        public final boolean hasFlags() {
            return (this.bitField0 & 32) == 32;
        }

        public final int getFlags() {
            return this.flags;
        }

        /**
         * Meta declares no checks, so this records 1 and always returns true, and Builder.build
         * never throws i.
         */
        public final boolean isInitialized() {
            boolean initialized = true;
            byte state = this.memoizedIsInitialized;
            if (state != (byte) -1) {
                if (state != (byte) 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Mutable accumulator for one Meta. The int and long fields start at Java's default 0,
         * payload at b_2.a and sign at the empty IntList.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField0;
            private int version;
            private int seq;
            private long timestamp;
            private int flags;
            private a.a.b.a.b_2 payload = a.a.b.a.b_2.a;
            private IntList sign = IntList.getDefaultInstance();

            private Builder() {
            }

            /**
             * Tags 8, 16, 24 and 48 are varint fields 1, 2, 3 and 6 (field number << 3 | 0); tags
             * 34 and 42 are length-delimited fields 4 and 5 (field number << 3 | 2). Scalars and
             * payload are overwritten when repeated, so the last value in the input wins, while
             * sign merges through its builder. Other tags go to input.b, and a false result ends
             * parsing.
             */
            private Builder parseFields(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            // tag 0 marks the end of the input
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.version = input.d();
                            break;
                        case 16:
                            this.bitField0 |= 2;
                            this.seq = input.d();
                            break;
                        case 24:
                            this.bitField0 |= 4;
                            // timestamp is the only field read through input.c(), matching its
                            // long type; the int fields all use input.d().
                            this.timestamp = input.c();
                            break;
                        case 34:
                            this.bitField0 |= 8;
                            this.payload = input.e();
                            break;
                        case 42: {
                            IntList.Builder builder = IntList.newBuilder();
                            // Seeding the IntList builder with the current sign makes a second
                            // field-5 record add its values after those already collected instead
                            // of replacing them.
                            if ((this.bitField0 & 16) == 16) {
                                builder.mergeFrom(this.sign);
                            }
                            input.a(builder, registry);
                            // Assigned directly rather than through a setter; Meta.Builder has no
                            // setSign, so parsing and mergeFrom are the only ways to fill sign.
                            this.sign = builder.buildPartial();
                            this.bitField0 |= 16;
                            break;
                        }
                        case 48:
                            this.bitField0 |= 32;
                            this.flags = input.d();
                            break;
                        default:
                            // Tags not listed go to input.b; a false result stops the loop with
                            // the fields read so far.
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Builds a Meta from this builder and merges it into a new, empty builder, which
             * therefore takes each set value as is.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input, registry);
            }

            /**
             * Accepts any int with no range check and sets bit 1; a repeated call replaces the
             * earlier value.
             */
            public final Builder setVersion(int value) {
                this.version = value;
                this.bitField0 |= 1;
                return this;
            }

            /**
             * Setting the bit before or after the value gives the same result; bit 4 marks
             * timestamp.
             */
            public final Builder setTimestamp(long value) {
                this.bitField0 |= 4;
                this.timestamp = value;
                return this;
            }

            /**
             * Null is rejected before the bit is set, so a failed call leaves the builder as it
             * was.
             */
            public final Builder setPayload(a.a.b.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 8;
                this.payload = value;
                return this;
            }

            /**
             * Scalars and payload set in meta overwrite this builder's values; sign is
             * concatenated. Example: sign [1, 2] here and [3] in meta gives [1, 2, 3], while a
             * sign here that is unset or still the default instance is replaced by meta's list
             * outright. Passing the default instance changes nothing.
             */
            public final Builder mergeFrom(Meta meta) {
                if (meta != Meta.getDefaultInstance()) {
                    if (meta.hasVersion()) {
                        setVersion(meta.getVersion());
                    }
                    if (meta.hasSeq()) {
                        setSeq(meta.getSeq());
                    }
                    if (meta.hasTimestamp()) {
                        setTimestamp(meta.getTimestamp());
                    }
                    if (meta.hasPayload()) {
                        setPayload(meta.getPayload());
                    }
                    if (meta.hasSign()) {
                        IntList sign = meta.getSign();
                        // The condition is the negation of the one used in
                        // Packet.Builder.mergeFrom, so the branches appear in the opposite order
                        // but make the same choice.
                        if ((this.bitField0 & 16) != 16 || this.sign == IntList.getDefaultInstance()) {
                            this.sign = sign;
                        } else {
                            this.sign = IntList.newBuilder(this.sign).mergeFrom(sign).buildPartial();
                        }
                        this.bitField0 |= 16;
                    }
                    if (meta.hasFlags()) {
                        setFlags(meta.getFlags());
                    }
                }
                return this;
            }

            /**
             * buildPartial plus the isInitialized check, which always passes for Meta.
             */
            public final Meta build() {
                Meta result = buildPartial();
                if (!result.isInitialized()) {
                    throw new i();
                }
                return result;
            }

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input, registry);
            }

            /**
             * Accepts any int and sets bit 2; a later call replaces the value.
             */
            public final Builder setSeq(int value) {
                this.seq = value;
                this.bitField0 |= 2;
                return this;
            }

            /**
             * Copies all six values into a new Meta, along with the six presence bits, starting
             * from 1 and clearing it when version is unset. Example: bitField0 of 12 (timestamp
             * and payload set) gives bits 0, then 4, then 12. payload and sign are shared by
             * reference with this builder.
             */
            public final Meta buildPartial() {
                int bits = 1;
                Meta meta = new Meta('\0');
                int from = this.bitField0;
                if ((from & 1) != 1) {
                    bits = 0;
                }
                meta.version = this.version;
                if ((from & 2) == 2) {
                    bits |= 2;
                }
                meta.seq = this.seq;
                if ((from & 4) == 4) {
                    bits |= 4;
                }
                meta.timestamp = this.timestamp;
                if ((from & 8) == 8) {
                    bits |= 8;
                }
                meta.payload = this.payload;
                if ((from & 16) == 16) {
                    bits |= 16;
                }
                meta.sign = this.sign;
                if ((from & 32) == 32) {
                    bits |= 32;
                }
                meta.flags = this.flags;
                meta.bitField0 = bits;
                return meta;
            }

            @Override
            public final a.a.b.a.f.a_2 c() {
                return copy();
            }

            /**
             * Sets bit 32 and stores any int unchanged.
             */
            public final Builder setFlags(int value) {
                this.bitField0 |= 32;
                this.flags = value;
                return this;
            }

            /**
             * clone(), c() and d() all return a new builder from copy().
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }
        }
    }

    /**
     * Message with a single repeated int field 1 held in values. It has no presence bits of its
     * own: an empty list means nothing is written and c() returns 0.
     */
    public static final class IntList extends a.a.b.a.f {
        /**
         * Shared empty IntList, compared by identity in Builder.mergeFrom and in
         * Meta.Builder.mergeFrom.
         */
        private static final IntList DEFAULT_INSTANCE = new IntList((byte) 0);
        private List<Integer> values;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // The default holds Collections.emptyList(), which cannot be modified; builders only
            // add to lists they have copied first.
            DEFAULT_INSTANCE.values = Collections.emptyList();
        }

        private IntList() {
            super((byte) 0);
        }

        // Only used for the shared default instance.
        private IntList(byte ignored) {
        }

        // Used by the builder.
        IntList(char ignored) {
            this();
        }

        /**
         * Starts a builder holding prototype's values; if the builder is empty, mergeFrom shares
         * prototype's list until the first add copies it.
         */
        public static Builder newBuilder(IntList prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static IntList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Writes every value as a separate field-1 entry in list order, so a list read from a
         * packed run is written back one entry per value.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            for (int index = 0; index < this.values.size(); index++) {
                output.a(1, this.values.get(index).intValue());
            }
        }

        /**
         * Sums d.a for every value and adds one byte per value for its tag. Example: if d.a gives
         * 1 for the first of two values and 2 for the second, dataSize is 3 and the cached size is
         * 3 + 2 = 5; an empty list gives 0.
         */
        @Override
        public final int c() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                int dataSize = 0;
                for (int index = 0; index < this.values.size(); index++) {
                    dataSize += a.a.b.a.d.a(this.values.get(index).intValue());
                }
                // one tag byte per value
                size = dataSize + this.values.size() * 1;
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * bitField0 bit 1 here does not mark presence: it means values is an ArrayList this
         * builder owns and may add to. When clear, values may be shared (the empty default list,
         * another IntList's list, or a view already handed out by buildPartial) and must be copied
         * before any add.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField0;
            private List<Integer> values = Collections.emptyList();

            private Builder() {
            }

            /**
             * Accepts both forms of field 1: tag 8 (1 << 3 | 0) carries a single value, and tag 10
             * (1 << 3 | 2) carries a length-delimited run of values. The registry is not needed,
             * so the overrides below drop it.
             */
            private Builder parseFields(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            // tag 0 marks the end of the input
                            return this;
                        case 8:
                            // Makes the list owned before adding, so the first add after a share
                            // copies it and later adds go straight in.
                            ensureValuesMutable();
                            this.values.add(Integer.valueOf(input.d()));
                            break;
                        case 10: {
                            // packed encoding: a length-delimited run of varints
                            int limit = input.c(input.g());
                            while (input.h() > 0) {
                                int value = input.d();
                                ensureValuesMutable();
                                this.values.add(Integer.valueOf(value));
                            }
                            input.d(limit);
                            break;
                        }
                        default:
                            // Tags other than 0, 8 and 10 go to input.b; a false result stops
                            // parsing with the values read so far.
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Builds an IntList, which freezes the current list, and merges it into a new, empty
             * builder; both builders then share the frozen list and each copies it on its next
             * add.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            /**
             * Copy-on-write step: when bit 1 is clear, values becomes a new ArrayList with the
             * same elements and bit 1 is set, so the source list is never changed through this
             * builder.
             */
            private void ensureValuesMutable() {
                if ((this.bitField0 & 1) != 1) {
                    this.values = new ArrayList<>(this.values);
                    this.bitField0 |= 1;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input);
            }

            /**
             * Appends intList's values after this builder's. If this builder is still empty, it
             * adopts intList's list object and clears bit 1 instead of copying. Example: empty
             * here plus [4, 5] shares [4, 5]; a later add of 6 copies it to [4, 5, 6] without
             * touching intList. An empty or default intList changes nothing.
             */
            public final Builder mergeFrom(IntList intList) {
                if (intList != IntList.getDefaultInstance()) {
                    if (!intList.values.isEmpty()) {
                        if (this.values.isEmpty()) {
                            this.values = intList.values;
                            this.bitField0 &= -2;
                        } else {
                            ensureValuesMutable();
                            this.values.addAll(intList.values);
                        }
                    }
                }
                return this;
            }

            /**
             * Freezes the owned list by wrapping it in an unmodifiable view and clearing bit 1, so
             * the returned IntList and this builder share a list neither can change; the next add
             * on this builder copies into a new ArrayList. Two calls with no add in between yield
             * two IntLists sharing the same view.
             */
            public final IntList buildPartial() {
                IntList intList = new IntList('\0');
                if ((this.bitField0 & 1) == 1) {
                    this.values = Collections.unmodifiableList(this.values);
                    this.bitField0 &= -2;
                }
                intList.values = this.values;
                return intList;
            }

            /**
             * Same as a(input, registry): both ignore the registry and call parseFields.
             */
            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input);
            }

            /**
             * c(), clone() and d() all return copy(), which shares the frozen list until either
             * builder adds a value.
             */
            @Override
            public final a.a.b.a.f.a_2 c() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }
        }
    }

    /**
     * Two optional fields: code (field 1, an int, bit 1) and data (field 2, a b_2, bit 2).
     * Blob.Builder has no setters, so parsing and mergeFrom are the only ways to fill them.
     */
    public static final class Blob extends a.a.b.a.f {
        /**
         * Shared empty Blob, compared by identity in Builder.mergeFrom and in
         * Packet.Builder.mergeFrom.
         */
        private static final Blob DEFAULT_INSTANCE = new Blob((byte) 0);
        private int bitField0;
        private int code;
        private a.a.b.a.b_2 data;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // code defaults to 0 and data to b_2.a, so both getters return a value when unset and
            // never null.
            DEFAULT_INSTANCE.code = 0;
            DEFAULT_INSTANCE.data = a.a.b.a.b_2.a;
        }

        private Blob() {
            super((byte) 0);
        }

        // Only used for the shared default instance.
        private Blob(byte ignored) {
        }

        // Used by the builder.
        Blob(char ignored) {
            this();
        }

        public static Builder newBuilder(Blob prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Blob getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Writes code as field 1 and then data as field 2, each only when its bit is set; c()
         * fills the size cache first.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.code);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.data);
            }
        }

        public final boolean hasCode() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Uses d.c for code and d.b for data and caches the sum. Example: if they give 2 and 7,
         * the first call stores and returns 9.
         */
        @Override
        public final int c() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    size = a.a.b.a.d.c(1, this.code);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.b(2, this.data);
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Returns 0 when unset; hasCode tells an unset code from a stored 0.
         */
        public final int getCode() {
            return this.code;
        }

        public final boolean hasData() {
            return (this.bitField0 & 2) == 2;
        }

        public final a.a.b.a.b_2 getData() {
            return this.data;
        }

        /**
         * Mutable accumulator for one Blob; code starts at 0 and data at b_2.a.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField0;
            private int code;
            private a.a.b.a.b_2 data = a.a.b.a.b_2.a;

            private Builder() {
            }

            /**
             * Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 18 is field 2 length-delimited (2
             * << 3 | 2). Both overwrite on repeat, so the last occurrence in the input wins; other
             * tags go to input.b, and a false result ends parsing.
             */
            private Builder parseFields(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            // tag 0 marks the end of the input
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.code = input.d();
                            break;
                        case 18:
                            this.bitField0 |= 2;
                            this.data = input.e();
                            break;
                        default:
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Builds a Blob and merges it into a new, empty builder, which takes code and data as
             * they are.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input);
            }

            /**
             * Overwrites code and data with blob's values wherever they are set there; nothing is
             * combined, so merging B into A keeps A's values only for fields B leaves unset.
             * Passing the default instance changes nothing.
             */
            public final Builder mergeFrom(Blob blob) {
                if (blob != Blob.getDefaultInstance()) {
                    if (blob.hasCode()) {
                        int code = blob.getCode();
                        this.bitField0 |= 1;
                        this.code = code;
                    }
                    if (blob.hasData()) {
                        a.a.b.a.b_2 data = blob.getData();
                        // Null data is rejected before its bit is set, leaving data unchanged when
                        // the check fails.
                        if (data == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 2;
                        this.data = data;
                    }
                }
                return this;
            }

            /**
             * Copies code, data and the two presence bits into a new Blob, starting bits at 1 and
             * clearing it when code is unset. Example: bitField0 of 2 (only data set) gives 0 and
             * then 2; data is shared by reference.
             */
            public final Blob buildPartial() {
                int bits = 1;
                Blob blob = new Blob('\0');
                int from = this.bitField0;
                if ((from & 1) != 1) {
                    bits = 0;
                }
                blob.code = this.code;
                if ((from & 2) == 2) {
                    bits |= 2;
                }
                blob.data = this.data;
                blob.bitField0 = bits;
                return blob;
            }

            /**
             * Both stream entry points ignore the registry and call parseFields, since Blob has no
             * nested messages.
             */
            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parseFields(input);
            }

            /**
             * c(), clone() and d() all return copy(), a new builder with the same code and data.
             */
            @Override
            public final a.a.b.a.f.a_2 c() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }
        }
    }
}
