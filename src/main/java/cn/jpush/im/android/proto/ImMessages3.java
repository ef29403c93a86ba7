/*
 * Defines three read-only message types, each with its own builder: Envelope holds three
 * byte-string payloads and an int, while RawBytesMessage and BytesMessage each hold a single
 * byte-string payload and share the same logic. Values enter a builder through setters,
 * mergeFromMessage or parsePartialFrom, and each of these sets a presence bit in the builder's
 * bitField. buildPartial copies the values and bits into a new message, and build returns that
 * message. Messages report presence through has-methods, compute and cache their encoded size in
 * c(), and write only present fields in a(output). Each type keeps a shared default instance that
 * mergeFromMessage compares by identity so it can skip work.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.i;

import java.io.IOException;

public final class ImMessages3 {

    /**
     * Message with four optional fields numbered 1 to 4. Bits 1, 2, 4 and 8 of bitField record
     * whether firstPayload, secondPayload, number and thirdPayload were set, so a field that holds
     * its empty default can still be told apart from one that was never set.
     */
    public static final class Envelope extends a.a.b.a.f {
        /**
         * Mutable accumulator for one Envelope. Fields start as the empty payload and zero, and
         * bitField starts at 0, so a fresh builder builds a message with no field present.
         */
        public static final class EnvelopeBuilder extends a.a.b.a.f.a_2 {
            private int bitField;
            private int number;
            private a.a.b.a.b_2 firstPayload = a.a.b.a.b_2.a;
            private a.a.b.a.b_2 secondPayload = a.a.b.a.b_2.a;
            private a.a.b.a.b_2 thirdPayload = a.a.b.a.b_2.a;

            private EnvelopeBuilder() {
            }

            static EnvelopeBuilder create() {
                return new EnvelopeBuilder();
            }

            /**
             * Snapshots this builder through buildPartial and replays it into a fresh builder. The
             * copy carries the same values and presence bits, and later setter calls on either
             * builder do not affect the other.
             */
            private EnvelopeBuilder copyBuilder() {
                return new EnvelopeBuilder().mergeFromMessage(buildPartial());
            }

            public final Envelope buildPartial() {
                Envelope envelope = new Envelope('\0');
                int bitField = this.bitField;
                // Each presence bit is carried over one at a time. For example, a builder bitField
                // of 5 (first payload and number set) yields a message bitField of 5.
                int bitFields = (bitField & 1) == 1 ? 1 : 0;
                // Values are copied even when their bit is clear, so an unset field carries the
                // builder's empty payload or zero rather than null; the payload references are
                // shared with the builder.
                envelope.firstPayload = this.firstPayload;
                if ((bitField & 2) == 2) {
                    bitFields |= 2;
                }
                envelope.secondPayload = this.secondPayload;
                if ((bitField & 4) == 4) {
                    bitFields |= 4;
                }
                envelope.number = this.number;
                if ((bitField & 8) == 8) {
                    bitFields |= 8;
                }
                envelope.thirdPayload = this.thirdPayload;
                envelope.bitField = bitFields;
                return envelope;
            }

            public final EnvelopeBuilder mergeFromMessage(Envelope other) {
                // Only the shared default instance is skipped by this identity check. Any other
                // message, even an empty one, falls through to the presence checks, which then
                // copy nothing.
                if (other != Envelope.getDefaultInstance()) {
                    // Only fields present in other overwrite this builder, and fields already set
                    // here are kept. For example, merging a message with only number 7 into a
                    // builder holding firstPayload keeps that payload and sets number to 7.
                    if (other.hasFirstPayload()) {
                        this.setFirstPayload(other.getFirstPayload());
                    }
                    if (other.hasSecondPayload()) {
                        this.setSecondPayload(other.getSecondPayload());
                    }
                    if (other.hasNumber()) {
                        this.setNumber(other.getNumber());
                    }
                    if (other.hasThirdPayload()) {
                        this.setThirdPayload(other.getThirdPayload());
                    }
                }
                return this;
            }

            public final EnvelopeBuilder setFirstPayload(a.a.b.a.b_2 firstPayload) {
                // Null is refused before the bit is set, so a failed call leaves the builder
                // unchanged.
                if (firstPayload == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 1;
                    this.firstPayload = firstPayload;
                    return this;
                }
            }

            public final EnvelopeBuilder setSecondPayload(a.a.b.a.b_2 secondPayload) {
                if (secondPayload == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 2;
                    this.secondPayload = secondPayload;
                    return this;
                }
            }

            /**
             * Any int is accepted, including negative values and zero. Setting 0 still marks the
             * field present, so it is counted in size and written on output.
             */
            public final EnvelopeBuilder setNumber(int number) {
                this.bitField |= 4;
                this.number = number;
                return this;
            }

            public final EnvelopeBuilder setThirdPayload(a.a.b.a.b_2 thirdPayload) {
                if (thirdPayload == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 8;
                    this.thirdPayload = thirdPayload;
                    return this;
                }
            }

            /**
             * c() and d() both return an independent copy of this builder through copyBuilder.
             */
            @Override
            public final a.a.b.a.f.a_2 c() {
                return this.copyBuilder();
            }

            /**
             * Envelope has no required field, so isInitialized reports true and build returns the
             * buildPartial result.
             */
            public final Envelope build() {
                Envelope other = this.buildPartial();
                if (other.isInitialized()) {
                    return other;
                } else {
                    throw new i();
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return this.copyBuilder();
            }

            // Reads fields until the end tag (0) or a tag that cannot be skipped.
            private EnvelopeBuilder parsePartialFrom(a.a.b.a.c input) throws IOException {
                // Each tag packs field number and wire type as (field << 3) | type. So 10, 18 and
                // 34 are fields 1, 2 and 4 as length-delimited byte strings, and 24 is field 3 as
                // a varint.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        // Tag 0 leaves the switch and reaches the return below, which ends the
                        // parse.
                        case 0:
                            break;
                        case 10:
                            // Parsing writes the fields directly instead of going through the
                            // setters. A tag seen twice keeps its last value, and fields absent
                            // from the input keep what the builder already held.
                            bitField |= 1;
                            firstPayload = input.e();
                            continue;
                        case 18:
                            bitField |= 2;
                            secondPayload = input.e();
                            continue;
                        case 24:
                            bitField |= 4;
                            number = input.d();
                            continue;
                        case 34:
                            bitField |= 8;
                            thirdPayload = input.e();
                            continue;
                        default:
                            // For any other tag the loop goes on only when input.b(tag) returns
                            // true. A false result ends parsing and returns the builder with the
                            // fields read so far.
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * Both parse overrides ignore the registry argument and merge into this builder
             * instead of creating a new one.
             */
            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parsePartialFrom(input);
            }

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parsePartialFrom(input);
            }

            /**
             * Returns copyBuilder without calling super.clone, so no CloneNotSupportedException is
             * raised here despite the signature.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }
        }

        /**
         * Built through the byte constructor; the static block below gives it its field values.
         */
        private static final Envelope DEFAULT_INSTANCE = new Envelope((byte) 0);
        private int bitField;
        private int number;
        private a.a.b.a.b_2 thirdPayload;
        /**
         * -1 means not yet computed and 1 means initialized; shown code never stores any other
         * value.
         */
        private byte memoizedIsInitialized = -1;
        private a.a.b.a.b_2 firstPayload;
        private a.a.b.a.b_2 secondPayload;
        /**
         * -1 means not yet computed. Fields are assigned only in buildPartial and the static
         * block, so a cached size stays valid once computed.
         */
        private int memoizedSerializedSize = -1;

        private Envelope() {
            super((byte) 0);
        }

        /**
         * Used only for DEFAULT_INSTANCE. Unlike the other constructors, it does not go through
         * super((byte) 0).
         */
        private Envelope(byte noInit) {
        }

        /**
         * Entry point used by buildPartial; the char argument only selects this overload.
         */
        Envelope(char fromBuilder) {
            this();
        }

        public final boolean hasFirstPayload() {
            return (bitField & 1) == 1;
        }

        public final a.a.b.a.b_2 getFirstPayload() {
            return firstPayload;
        }

        public final boolean hasSecondPayload() {
            return (bitField & 2) == 2;
        }

        public final a.a.b.a.b_2 getSecondPayload() {
            return secondPayload;
        }

        public final boolean hasNumber() {
            return (bitField & 4) == 4;
        }

        public final int getNumber() {
            return number;
        }

        public final boolean hasThirdPayload() {
            return (bitField & 8) == 8;
        }

        public final a.a.b.a.b_2 getThirdPayload() {
            return thirdPayload;
        }

        /**
         * The cache starts at -1 and is only ever set to 1, so every call after the first returns
         * true from the cached branch.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final int c() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                // Adds up the cost of present fields only, so an Envelope with nothing set reports
                // 0. The total is stored in memoizedSerializedSize for later calls.
                int size = 0;
                if ((bitField & 1) == 1) {
                    // Plain assignment works here because size is still zero when field 1 is
                    // counted.
                    size = a.a.b.a.d.b(1, firstPayload) + 0;
                }
                if ((bitField & 2) == 2) {
                    size += a.a.b.a.d.b(2, secondPayload);
                }
                if ((bitField & 4) == 4) {
                    // Field 3 is the only int field, so it uses a.a.b.a.d.c, while the payload
                    // fields all use a.a.b.a.d.b.
                    size += a.a.b.a.d.c(3, number);
                }
                if ((bitField & 8) == 8) {
                    size += a.a.b.a.d.b(4, thirdPayload);
                }
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            // Calls c() first so the size cache is filled before writing. Fields are written in
            // order 1 to 4, matching the tags the parser reads.
            c();
            if ((bitField & 1) == 1) {
                output.a(1, firstPayload);
            }
            if ((bitField & 2) == 2) {
                output.a(2, secondPayload);
            }
            if ((bitField & 4) == 4) {
                output.a(3, number);
            }
            if ((bitField & 8) == 8) {
                output.a(4, thirdPayload);
            }
        }

        public static Envelope.EnvelopeBuilder newBuilder() {
            return Envelope.EnvelopeBuilder.create();
        }

        public static Envelope.EnvelopeBuilder newBuilderFrom(
            Envelope prototype) {
            // Starts from an empty builder and merges prototype, so only fields present in
            // prototype are set in the result.
            return Envelope.EnvelopeBuilder.create().mergeFromMessage(prototype);
        }

        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Gives the default instance empty payloads and zero while its bitField stays 0, so it
            // reports every field as absent.
            DEFAULT_INSTANCE.firstPayload = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.secondPayload = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.number = 0;
            DEFAULT_INSTANCE.thirdPayload = a.a.b.a.b_2.a;
        }
    }

    /**
     * Single-field message: payload is field 1 and its presence is bit 1 of bitField. Its builder,
     * parser and size logic follow Envelope reduced to that one field.
     */
    public static final class RawBytesMessage extends a.a.b.a.f {

        public static final class RawBytesMessageBuilder extends a.a.b.a.f.a_2 {
            private int bitField;
            private a.a.b.a.b_2 payload = a.a.b.a.b_2.a;

            private RawBytesMessageBuilder() {
            }

            static RawBytesMessageBuilder create() {
                return new RawBytesMessageBuilder();
            }

            private RawBytesMessageBuilder copyBuilder() {
                return new RawBytesMessageBuilder().mergeFromMessage(buildPartial());
            }

            public final RawBytesMessage buildPartial() {
                RawBytesMessage rawBytesMessage = new RawBytesMessage('\0');
                int bitField = this.bitField;
                // Only bit 1 can be set, so the message bitField is either 0 or 1.
                int bitFields = (bitField & 1) == 1 ? 1 : 0;
                rawBytesMessage.payload = this.payload;
                rawBytesMessage.bitField = bitFields;
                return rawBytesMessage;
            }

            public final RawBytesMessageBuilder mergeFromMessage(RawBytesMessage other) {
                // Both conditions must hold, so merging the default instance or a message without
                // payload leaves this builder untouched.
                if (other != RawBytesMessage.getDefaultInstance() && other.hasPayload()) {
                    this.setPayload(other.getPayload());
                }
                return this;
            }

            public final RawBytesMessageBuilder setPayload(a.a.b.a.b_2 payload) {
                // Null is refused before bitField changes, so the builder keeps its previous
                // state.
                if (payload == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 1;
                    this.payload = payload;
                    return this;
                }
            }

            @Override
            public final a.a.b.a.f.a_2 c() {
                return this.copyBuilder();
            }

            /**
             * payload is optional, so isInitialized reports true and build returns what
             * buildPartial made.
             */
            public final RawBytesMessage build() {
                RawBytesMessage other = this.buildPartial();
                if (other.isInitialized()) {
                    return other;
                } else {
                    throw new i();
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return this.copyBuilder();
            }

            // Reads fields until the end tag (0) or a tag that cannot be skipped.
            private RawBytesMessageBuilder parsePartialFrom(a.a.b.a.c input) throws IOException {
                // Only tag 10 (field 1, length-delimited) is read into payload. Any other nonzero
                // tag takes the default branch.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 10:
                            bitField |= 1;
                            payload = input.e();
                            continue;
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parsePartialFrom(input);
            }

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parsePartialFrom(input);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }
        }

        /**
         * Shared default with an empty payload and no presence bit set.
         */
        private static final RawBytesMessage DEFAULT_INSTANCE = new RawBytesMessage((byte) 0);
        private int bitField;
        private byte memoizedIsInitialized = -1;
        private a.a.b.a.b_2 payload;
        /**
         * -1 until c() first runs; after that it holds the cached size.
         */
        private int memoizedSerializedSize = -1;

        private RawBytesMessage() {
            super((byte) 0);
        }

        private RawBytesMessage(byte noInit) {
        }

        RawBytesMessage(char fromBuilder) {
            this();
        }

        public final boolean hasPayload() {
            return (bitField & 1) == 1;
        }

        public final a.a.b.a.b_2 getPayload() {
            return payload;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final int c() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int size = 0;
                // With no payload set, the size stays 0 and nothing is written by a(output).
                if ((bitField & 1) == 1) {
                    size = a.a.b.a.d.b(1, this.payload) + 0;
                }
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            // Fills the size cache before writing field 1.
            c();
            if ((bitField & 1) == 1) {
                output.a(1, payload);
            }
        }

        public static RawBytesMessageBuilder newBuilder() {
            return RawBytesMessageBuilder.create();
        }

        public static RawBytesMessageBuilder newBuilderFrom(RawBytesMessage prototype) {
            // An empty builder merged with prototype; a prototype without payload gives a builder
            // with nothing set.
            return RawBytesMessageBuilder.create().mergeFromMessage(prototype);
        }

        public static RawBytesMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Keeps getPayload on the default instance from returning null.
            DEFAULT_INSTANCE.payload = a.a.b.a.b_2.a;
        }
    }

    /**
     * Holds one payload at field 1, with the same encoding and builder logic as RawBytesMessage.
     * Bytes written by one can therefore be parsed into the other.
     */
    public static final class BytesMessage extends a.a.b.a.f {

        public static final class BytesMessageBuilder extends a.a.b.a.f.a_2 {
            private int bitField;
            private a.a.b.a.b_2 payload = a.a.b.a.b_2.a;

            private BytesMessageBuilder() {
            }

            static BytesMessageBuilder create() {
                return new BytesMessageBuilder();
            }

            private BytesMessageBuilder copyBuilder() {
                return new BytesMessageBuilder().mergeFromMessage(buildPartial());
            }

            public final BytesMessage buildPartial() {
                BytesMessage bytesMessage = new BytesMessage('\0');
                int bitField = this.bitField;
                // The presence bit passes through unchanged: builder bitField 1 gives message
                // bitField 1, and 0 gives 0.
                int bitFields = (bitField & 1) == 1 ? 1 : 0;
                bytesMessage.payload = this.payload;
                bytesMessage.bitField = bitFields;
                return bytesMessage;
            }

            public final BytesMessageBuilder mergeFromMessage(BytesMessage other) {
                // A message whose payload was explicitly set to the empty value still has its bit
                // set, so it is copied here.
                if (other != BytesMessage.getDefaultInstance() && other.hasPayload()) {
                    this.setPayload(other.getPayload());
                }
                return this;
            }

            @Override
            public final a.a.b.a.f.a_2 c() {
                return this.copyBuilder();
            }

            /**
             * isInitialized reports true for every BytesMessage, so this returns the buildPartial
             * result.
             */
            public final BytesMessage build() {
                BytesMessage other = this.buildPartial();
                if (other.isInitialized()) {
                    return other;
                } else {
                    throw new a.a.b.a.i();
                }
            }

            public final BytesMessageBuilder setPayload(a.a.b.a.b_2 payload) {
                // Null is rejected, so a built message never holds a null payload through this
                // path.
                if (payload == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 1;
                    this.payload = payload;
                    return this;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return this.copyBuilder();
            }

            // Reads fields until the end tag (0) or a tag that cannot be skipped.
            private BytesMessageBuilder parsePartialFrom(a.a.b.a.c input) throws IOException {
                // A later tag 10 overwrites an earlier one, so the last payload in the input wins.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 10:
                            bitField |= 1;
                            payload = input.e();
                            continue;
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parsePartialFrom(input);
            }

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return parsePartialFrom(input);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }
        }

        /**
         * Identity target for mergeFromMessage; its payload is assigned in the static block.
         */
        private static final BytesMessage DEFAULT_INSTANCE = new BytesMessage((byte) 0);
        private int bitField;
        private byte memoizedIsInitialized = -1;
        private a.a.b.a.b_2 payload;
        private int memoizedSerializedSize = -1;

        private BytesMessage() {
            super((byte) 0);
        }

        private BytesMessage(byte noInit) {
        }

        BytesMessage(char fromBuilder) {
            this();
        }

        public final boolean hasPayload() {
            return (bitField & 1) == 1;
        }

        public final a.a.b.a.b_2 getPayload() {
            return payload;
        }

        /**
         * Reports true and caches 1, because the message has no required field.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final int c() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                // The size counts field 1 only when its bit is set; otherwise it is 0.
                int size = 0;
                if ((bitField & 1) == 1) {
                    size = a.a.b.a.d.b(1, payload) + 0;
                }
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            // Computes and caches the size before output; an absent payload writes nothing.
            c();
            if ((bitField & 1) == 1) {
                output.a(1, payload);
            }
        }

        public static BytesMessageBuilder newBuilder() {
            return BytesMessageBuilder.create();
        }

        public static BytesMessageBuilder newBuilderFrom(BytesMessage prototype) {
            // Copies prototype's payload only if it is present and prototype is not the default
            // instance.
            return BytesMessageBuilder.create().mergeFromMessage(prototype);
        }

        public static BytesMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs after construction so the default instance returns the empty payload rather
            // than null.
            DEFAULT_INSTANCE.payload = a.a.b.a.b_2.a;
        }
    }
}
