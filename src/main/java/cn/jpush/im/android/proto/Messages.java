/*
 * Defines five immutable message types: Envelope, IdList, Packet, Stamp and TimedIds. Each has a
 * mutable Builder that is filled by setters, by merging another message, or by reading tagged
 * input, and then produces a new message in buildPartial. A message records its set optional
 * fields as bits in bitField0, writes only those fields in a(d), and caches its encoded length in
 * c(). IdList and TimedIds hand one ids list between builder and message, and the builder copies
 * it before changing it again.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.a_2;
import a.a.b.a.b_2;
import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.e;
import a.a.b.a.f;
import a.a.b.a.h;
import a.a.b.a.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the message classes as static nested types and has no state of its own.
 */
public final class Messages {
    /**
     * Message with a timestamp, a sender and a receiver. Bits 1, 2 and 4 of bitField0 record which
     * of them were set, so a field holding its default value can still be told apart from one that
     * was never set.
     */
    public static final class Envelope extends f {
        /**
         * Shared instance returned by getDefaultInstance. It has no bits set, and
         * Builder.mergeFrom skips it by identity.
         */
        private static final Envelope DEFAULT_INSTANCE = new Envelope((byte) 0);
        private int bitField0;
        /**
         * Tri-state cache: -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached result of c(). A value of -1 means not yet computed. The cache stays valid
         * because message fields are only assigned inside buildPartial, before the message is
         * handed out.
         */
        private int memoizedSerializedSize = -1;
        private b_2 receiver;
        private b_2 sender;
        private long timestamp;

        static {
            // Gives the default instance the same starting values a new Builder holds, so its
            // getters agree with an empty builder.
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.sender = b_2.a;
            DEFAULT_INSTANCE.receiver = b_2.a;
        }

        /**
         * Used by buildPartial, which assigns every field right after construction.
         */
        private Envelope() {
            super((byte) 0);
        }

        /**
         * Used only for DEFAULT_INSTANCE. Unlike the other constructor, it makes no super((byte)
         * 0) call.
         */
        private Envelope(byte noInit) {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Carries over only the fields whose has-bit is set in the prototype. Unset fields keep
         * the builder's own defaults.
         */
        public static Builder newBuilder(Envelope prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasTimestamp() {
            // Example: with only sender and receiver set, bitField0 is 2 | 4 = 6, and 6 & 1 = 0,
            // so this returns false.
            return (this.bitField0 & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasSender() {
            return (this.bitField0 & 2) == 2;
        }

        public final b_2 getSender() {
            return this.sender;
        }

        public final boolean hasReceiver() {
            return (this.bitField0 & 4) == 4;
        }

        public final b_2 getReceiver() {
            return this.receiver;
        }

        /**
         * There are no required fields to check, so the first call stores 1 and every later call
         * reads it back. The result is true on each call.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public final void a(d output) throws IOException {
            // Fills the size cache before anything is written. Fields are then emitted in
            // ascending field number, and a field whose bit is clear is left out entirely.
            c();
            if ((this.bitField0 & 1) == 1) {
                output.b(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.sender);
            }
            if ((this.bitField0 & 4) == 4) {
                output.a(3, this.receiver);
            }
        }

        @Override
        public final int c() {
            // Returns the cached value when present. Otherwise it sums the sizes of only the set
            // fields and stores the total. Example: a message with no bits set caches and returns
            // 0.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + d.d(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                size += d.b(2, this.sender);
            }
            if ((this.bitField0 & 4) == 4) {
                size += d.b(3, this.receiver);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Mutable collector for Envelope. Its bitField0 uses the same bit positions as the
         * message, and its fields start at the message defaults.
         */
        public static final class Builder extends f.a_2 {
            private int bitField0;
            private b_2 receiver = b_2.a;
            private b_2 sender = b_2.a;
            private long timestamp;

            private Builder() {
            }

            /**
             * Reads tags until input.a() returns 0. Each tag is the field number times 8 plus a
             * wire type: 8 is field 1 with type 0, and 18 and 26 are fields 2 and 3 with type 2. A
             * field seen twice keeps the later value.
             */
            private Builder mergeFrom(c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.c();
                            break;
                        case 18:
                            this.bitField0 |= 2;
                            this.sender = input.e();
                            break;
                        case 26:
                            this.bitField0 |= 4;
                            this.receiver = input.e();
                            break;
                        default:
                            // stop at a tag that cannot be skipped
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Duplicates this builder by building a message and merging it into a new builder.
             * Only fields whose bit is set carry over, and the unset ones already equal the
             * defaults.
             */
            private Builder copyBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            public final Builder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                return this;
            }

            /**
             * Null is rejected here, so a set sender is never null. This setter is also used by
             * mergeFrom.
             */
            public final Builder setSender(b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.sender = value;
                return this;
            }

            /**
             * Overwrites this builder's values only for fields set in other. Values already set
             * here survive when other lacks them. The identity test against the default instance
             * only saves work, since that instance has no bits set.
             */
            public final Builder mergeFrom(Envelope other) {
                if (other != Envelope.getDefaultInstance()) {
                    if (other.hasTimestamp()) {
                        setTimestamp(other.getTimestamp());
                    }
                    if (other.hasSender()) {
                        setSender(other.getSender());
                    }
                    if (other.hasReceiver()) {
                        setReceiver(other.getReceiver());
                    }
                }
                return this;
            }

            /**
             * Wraps buildPartial with the isInitialized check. If the check fails, a new i is
             * thrown instead of returning the message.
             */
            public final Envelope build() {
                Envelope result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw new i();
            }

            @Override
            public final h.a_2 b(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            /**
             * Like setSender, rejects null before marking bit 4.
             */
            public final Builder setReceiver(b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 4;
                this.receiver = value;
                return this;
            }

            /**
             * Copies all three values whether set or not, but carries only the bits that are set.
             * Each call yields a new object, so later builder changes do not reach messages
             * already built.
             */
            public final Envelope buildPartial() {
                Envelope result = new Envelope();
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.timestamp = this.timestamp;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.sender = this.sender;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.receiver = this.receiver;
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final f.a_2 c() {
                return copyBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copyBuilder();
            }
        }
    }

    /**
     * Message with an id, a count and a repeated list of ids. Bits 1 and 2 cover id and count. ids
     * has no has-bit: it is present whenever the list is non-empty.
     */
    public static final class IdList extends f {
        private static final IdList DEFAULT_INSTANCE = new IdList((byte) 0);
        private int bitField0;
        private int count;
        private long id;
        /**
         * Never null in a shown instance. The default gets an empty list, and buildPartial hands
         * over the builder's list, which starts empty.
         */
        private List<Long> ids;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            DEFAULT_INSTANCE.id = 0L;
            DEFAULT_INSTANCE.count = 0;
            DEFAULT_INSTANCE.ids = Collections.emptyList();
        }

        private IdList() {
            super((byte) 0);
        }

        private IdList(byte noInit) {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(IdList prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static IdList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasId() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getId() {
            return this.id;
        }

        public final boolean hasCount() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public final void a(d output) throws IOException {
            // Each element of ids is written as a separate field-3 entry with its own tag, not as
            // one packed block, although the parser accepts both forms.
            int i;
            c();
            if ((this.bitField0 & 1) == 1) {
                output.b(1, this.id);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.count);
            }
            for (i = 0; i < this.ids.size(); i++) {
                output.b(3, this.ids.get(i).longValue());
            }
        }

        @Override
        public final int c() {
            // Sums the sizes of the set scalar fields and of every element of ids, then adds
            // ids.size() for the per-element tags. Tag 24 is below 128, so each tag takes one
            // byte. Example: three ids add 3 bytes on top of their values.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = 0 + d.d(1, this.id);
            }
            if ((this.bitField0 & 2) == 2) {
                size2 += d.c(2, this.count);
            }
            int dataSize = 0;
            for (int i = 0; i < this.ids.size(); i++) {
                dataSize += d.a(this.ids.get(i).longValue());
            }
            this.memoizedSerializedSize = (dataSize + size2) + (this.ids.size() * 1);
            return this.memoizedSerializedSize;
        }

        /**
         * In this builder, bit 4 of bitField0 marks no field. It means ids is a private ArrayList
         * that this builder may change in place.
         */
        public static final class Builder extends f.a_2 {
            private int bitField0;
            private int count;
            private long id;
            private List<Long> ids = Collections.emptyList();

            private Builder() {
            }

            /**
             * Tags 24 and 26 are both field 3 (3 times 8 plus 0 or plus 2). ids may therefore
             * arrive one value per tag or as a packed block, and both forms append in arrival
             * order to whatever the list already holds.
             */
            private Builder mergeFrom(c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.id = input.c();
                            break;
                        case 16:
                            this.bitField0 |= 2;
                            this.count = input.d();
                            break;
                        case 24:
                            ensureIdsIsMutable();
                            this.ids.add(Long.valueOf(input.c()));
                            break;
                        case 26:
                            // packed repeated values
                            int length = input.c(input.g());
                            // Reads values while input.h() stays positive. ensureIdsIsMutable runs
                            // for each value but only copies on the first.
                            while (input.h() > 0) {
                                long value = input.c();
                                ensureIdsIsMutable();
                                this.ids.add(Long.valueOf(value));
                            }
                            input.d(length);
                            break;
                        default:
                            // stop at a tag that cannot be skipped
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Calls buildPartial, which freezes this builder's ids list. This builder stays usable
             * afterwards because its next list change copies first.
             */
            private Builder copyBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            /**
             * Copy-on-write guard. While bit 4 is clear, ids may be shared: the initial empty
             * list, another message's list, or a list frozen by buildPartial. It is then replaced
             * with a new ArrayList copy and bit 4 is set, so later calls do nothing.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField0 & 4) != 4) {
                    this.ids = new ArrayList(this.ids);
                    this.bitField0 |= 4;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            public final Builder setCount(int value) {
                // Bit 2 is the has-bit for count. A count of 0 set here still makes hasCount true
                // in the built message.
                this.bitField0 |= 2;
                this.count = value;
                return this;
            }

            public final Builder setId(long value) {
                this.bitField0 |= 1;
                this.id = value;
                return this;
            }

            /**
             * Scalars are overwritten, but ids are appended. Example: a builder holding [1]
             * merging [2, 3] ends with [1, 2, 3]. When this builder's list is empty, it borrows
             * other's list instead of copying.
             */
            public final Builder mergeFrom(IdList other) {
                if (other != IdList.getDefaultInstance()) {
                    if (other.hasId()) {
                        setId(other.getId());
                    }
                    if (other.hasCount()) {
                        setCount(other.getCount());
                    }
                    if (!other.ids.isEmpty()) {
                        if (this.ids.isEmpty()) {
                            this.ids = other.ids;
                            // Clearing bit 4 marks the borrowed list as shared, so the next change
                            // copies it first. -5 is every bit except 4; example: 7 & -5 = 3.
                            this.bitField0 &= -5;
                        } else {
                            ensureIdsIsMutable();
                            this.ids.addAll(other.ids);
                        }
                    }
                }
                return this;
            }

            public final Builder addAllIds(Iterable<? extends Long> values) {
                // Copies first, so the values never land in a list shared with a built message. It
                // then passes values and ids to f.a_2.a.
                ensureIdsIsMutable();
                f.a_2.a(values, this.ids);
                return this;
            }

            /**
             * Same check as in Envelope: returns buildPartial's result, or throws a new i if
             * isInitialized fails.
             */
            public final IdList build() {
                IdList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw new i();
            }

            @Override
            public final h.a_2 b(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            /**
             * Scalars are copied by value, but ids is passed by reference. The builder wraps its
             * list as unmodifiable and clears bit 4, so message and builder share one list that
             * neither can change, and the builder copies it before its next change.
             */
            public final IdList buildPartial() {
                IdList result = new IdList();
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id = this.id;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.count = this.count;
                if ((this.bitField0 & 4) == 4) {
                    this.ids = Collections.unmodifiableList(this.ids);
                    this.bitField0 &= -5;
                }
                result.ids = this.ids;
                // Only bits 1 and 2 can reach the message. The builder's list bit 4 is never
                // carried over, and the message needs none for ids.
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final f.a_2 c() {
                return copyBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copyBuilder();
            }
        }
    }

    /**
     * Message with five optional fields: header (bit 1), body (bit 2), flags (bit 4), size (bit 8)
     * and time (bit 16).
     */
    public static final class Packet extends f {
        private static final Packet DEFAULT_INSTANCE = new Packet((byte) 0);
        private int bitField0;
        private b_2 body;
        private int flags;
        private b_2 header;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long time;
        /**
         * A field of the message, distinct from the encoded length. Inside c(), a local variable
         * also named size shadows it.
         */
        private int size;

        static {
            // Matches the starting values of a new Builder: b_2.a for the two byte fields and zero
            // for the numbers.
            DEFAULT_INSTANCE.header = b_2.a;
            DEFAULT_INSTANCE.body = b_2.a;
            DEFAULT_INSTANCE.flags = 0;
            DEFAULT_INSTANCE.size = 0;
            DEFAULT_INSTANCE.time = 0L;
        }

        private Packet() {
            super((byte) 0);
        }

        private Packet(byte noInit) {
        }

        public static Packet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(Packet prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public final boolean hasHeader() {
            return (this.bitField0 & 1) == 1;
        }

        public final b_2 getHeader() {
            return this.header;
        }

        public final boolean hasBody() {
            return (this.bitField0 & 2) == 2;
        }

        public final b_2 getBody() {
            return this.body;
        }

        public final boolean hasFlags() {
            return (this.bitField0 & 4) == 4;
        }

        public final int getFlags() {
            return this.flags;
        }

        public final boolean hasSize() {
            return (this.bitField0 & 8) == 8;
        }

        public final int getSize() {
            return this.size;
        }

        public final boolean hasTime() {
            return (this.bitField0 & 16) == 16;
        }

        public final long getTime() {
            return this.time;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public final void a(d output) throws IOException {
            // Fills the size cache, then writes set fields in order 1 to 5: header and body first,
            // then flags, size and time.
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.header);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.body);
            }
            if ((this.bitField0 & 4) == 4) {
                output.a(3, this.flags);
            }
            if ((this.bitField0 & 8) == 8) {
                output.a(4, this.size);
            }
            if ((this.bitField0 & 16) == 16) {
                output.b(5, this.time);
            }
        }

        @Override
        public final int c() {
            // This local size is the running total. The message field must be written as this.size
            // below to avoid confusion with it.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + d.b(1, this.header);
            }
            if ((this.bitField0 & 2) == 2) {
                size += d.b(2, this.body);
            }
            if ((this.bitField0 & 4) == 4) {
                size += d.c(3, this.flags);
            }
            if ((this.bitField0 & 8) == 8) {
                // Here this.size is the message field being measured, and the bare size is the
                // running total it is added to.
                size += d.c(4, this.size);
            }
            if ((this.bitField0 & 16) == 16) {
                size += d.d(5, this.time);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builder for Packet. Each setter marks its own bit, and header and body start at b_2.a
         * rather than null.
         */
        public static final class Builder extends f.a_2 {
            private int bitField0;
            private int flags;
            private int size;
            private long time;
            private b_2 header = b_2.a;
            private b_2 body = b_2.a;

            private Builder() {
            }

            /**
             * Tags 10 and 18 are fields 1 and 2 with wire type 2. Tags 24, 32 and 40 are fields 3,
             * 4 and 5 with wire type 0. A repeated tag keeps the last value read.
             */
            private Builder mergeFrom(c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0 |= 1;
                            this.header = input.e();
                            break;
                        case 18:
                            this.bitField0 |= 2;
                            this.body = input.e();
                            break;
                        case 24:
                            this.bitField0 |= 4;
                            this.flags = input.d();
                            break;
                        case 32:
                            this.bitField0 |= 8;
                            this.size = input.d();
                            break;
                        case 40:
                            this.bitField0 |= 16;
                            this.time = input.c();
                            break;
                        default:
                            // stop at a tag that cannot be skipped
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            private Builder copyBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            public final Builder setFlags(int value) {
                this.bitField0 |= 4;
                this.flags = value;
                return this;
            }

            /**
             * Rejects null so a set header is never null, matching the other byte-field setters.
             */
            public final Builder setHeader(b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.header = value;
                return this;
            }

            /**
             * Copies each field set in other, in bit order, overwriting this builder's value.
             * Fields unset in other are left as they are here.
             */
            public final Builder mergeFrom(Packet other) {
                if (other != Packet.getDefaultInstance()) {
                    if (other.hasHeader()) {
                        setHeader(other.getHeader());
                    }
                    if (other.hasBody()) {
                        setBody(other.getBody());
                    }
                    if (other.hasFlags()) {
                        setFlags(other.getFlags());
                    }
                    if (other.hasSize()) {
                        setSize(other.getSize());
                    }
                    if (other.hasTime()) {
                        // time has no setter, so it is assigned inline, marking bit 16 exactly as
                        // the other setters mark their bits.
                        long time = other.getTime();
                        this.bitField0 |= 16;
                        this.time = time;
                    }
                }
                return this;
            }

            public final Packet build() {
                Packet result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw new i();
            }

            @Override
            public final h.a_2 b(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            public final Builder setSize(int value) {
                this.bitField0 |= 8;
                this.size = value;
                return this;
            }

            public final Builder setBody(b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.body = value;
                return this;
            }

            /**
             * Example: a builder with header and time set has bitField0 1 | 16 = 17, and the built
             * Packet receives 17, so hasHeader and hasTime are true and the rest are false.
             */
            public final Packet buildPartial() {
                Packet result = new Packet();
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.header = this.header;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.body = this.body;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.flags = this.flags;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.size = this.size;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.time = this.time;
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final f.a_2 c() {
                return copyBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copyBuilder();
            }
        }
    }

    /**
     * Message with a single optional timestamp tracked by bit 1. With that bit clear, it writes
     * and measures as zero bytes.
     */
    public static final class Stamp extends f {
        private static final Stamp DEFAULT_INSTANCE = new Stamp((byte) 0);
        private int bitField0;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long timestamp;

        static {
            DEFAULT_INSTANCE.timestamp = 0L;
        }

        private Stamp() {
            super((byte) 0);
        }

        private Stamp(byte noInit) {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(Stamp prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Stamp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public final void a(d output) throws IOException {
            // Fills the size cache first. It writes the timestamp only when bit 1 is set, so an
            // unset Stamp writes nothing.
            c();
            if ((this.bitField0 & 1) == 1) {
                output.b(1, this.timestamp);
            }
        }

        @Override
        public final int c() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + d.d(1, this.timestamp);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends f.a_2 {
            private int bitField0;
            private long timestamp;

            private Builder() {
            }

            /**
             * Only tag 8 (field 1, type 0) is read as data. Any other non-zero tag is passed to
             * input.b, and parsing stops when that returns false.
             */
            private Builder mergeFrom(c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.c();
                            break;
                        default:
                            // stop at a tag that cannot be skipped
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            private Builder copyBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            public final Builder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                return this;
            }

            public final Builder mergeFrom(Stamp other) {
                // Folds the default-instance test and the has-bit test into one condition. A Stamp
                // without a timestamp leaves the builder untouched.
                if (other != Stamp.getDefaultInstance() && other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                return this;
            }

            public final Stamp build() {
                Stamp result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw new i();
            }

            @Override
            public final h.a_2 b(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            /**
             * No repeated fields exist here, so only one bit needs carrying.
             */
            public final Stamp buildPartial() {
                Stamp result = new Stamp();
                // Keeps only bit 1 of the builder mask. Example: a mask of 1 gives 1, and a mask
                // of 0 gives 0.
                int to_bitField0_ = (this.bitField0 & 1) != 1 ? 0 : 1;
                result.timestamp = this.timestamp;
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final f.a_2 c() {
                return copyBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copyBuilder();
            }
        }
    }

    /**
     * Same shape as IdList but with a timestamp as field 1. Bits 1 and 2 cover timestamp and
     * count, and the repeated ids are present whenever non-empty.
     */
    public static final class TimedIds extends f {
        private static final TimedIds DEFAULT_INSTANCE = new TimedIds((byte) 0);
        private int bitField0;
        private int count;
        private List<Long> ids;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long timestamp;

        static {
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.count = 0;
            DEFAULT_INSTANCE.ids = Collections.emptyList();
        }

        private TimedIds() {
            super((byte) 0);
        }

        private TimedIds(byte noInit) {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(TimedIds prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static TimedIds getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasCount() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getCount() {
            return this.count;
        }

        /**
         * Nothing is required, so this returns true on every call, caching 1 the first time.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public final void a(d output) throws IOException {
            int i;
            // Fills the size cache first. Each element of ids is then written under field 3 with
            // its own tag, in list order.
            c();
            if ((this.bitField0 & 1) == 1) {
                output.b(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.count);
            }
            for (i = 0; i < this.ids.size(); i++) {
                output.b(3, this.ids.get(i).longValue());
            }
        }

        @Override
        public final int c() {
            int i;
            int dataSize;
            // The running total is kept in size2 and the ids payload in dataSize2. Only their sum
            // with the tag bytes is cached.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = 0 + d.d(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                size2 += d.c(2, this.count);
            }
            int dataSize2 = 0;
            for (i = 0; i < this.ids.size(); i++) {
                dataSize2 += d.a(this.ids.get(i).longValue());
            }
            // Example: two ids whose values measure 1 and 2 bytes, with no scalar set, give 3 + 0
            // + 2 = 5.
            dataSize = (dataSize2 + size2) + (this.ids.size() * 1);
            this.memoizedSerializedSize = dataSize;
            return dataSize;
        }

        /**
         * Builder for TimedIds. As in IdList, bit 4 of bitField0 marks ids as a private,
         * changeable list rather than a field.
         */
        public static final class Builder extends f.a_2 {
            private int bitField0;
            private int count;
            private List<Long> ids = Collections.emptyList();
            private long timestamp;

            private Builder() {
            }

            /**
             * Accepts field 3 both as single values (tag 24) and as packed blocks (tag 26). Both
             * forms append to ids, so repeated occurrences accumulate rather than replace.
             */
            private Builder mergeFrom(c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.c();
                            break;
                        case 16:
                            this.bitField0 |= 2;
                            this.count = input.d();
                            break;
                        case 24:
                            ensureIdsIsMutable();
                            this.ids.add(Long.valueOf(input.c()));
                            break;
                        case 26:
                            // packed repeated values
                            int length = input.c(input.g());
                            while (input.h() > 0) {
                                long value = input.c();
                                ensureIdsIsMutable();
                                this.ids.add(Long.valueOf(value));
                            }
                            input.d(length);
                            break;
                        default:
                            // stop at a tag that cannot be skipped
                            if (!input.b(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Building first freezes ids through buildPartial. The new builder then receives the
             * list by borrowing and copies it only when it changes the list.
             */
            private Builder copyBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            /**
             * Copies ids into a new ArrayList only when bit 4 is clear, since the list may then be
             * shared with a built message or be the immutable empty list.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField0 & 4) != 4) {
                    this.ids = new ArrayList(this.ids);
                    this.bitField0 |= 4;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            public final Builder setCount(int value) {
                this.bitField0 |= 2;
                this.count = value;
                return this;
            }

            public final Builder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                return this;
            }

            /**
             * Overwrites timestamp and count when set in other, and appends other's ids. An empty
             * builder borrows other's list and clears bit 4 instead of copying.
             */
            public final Builder mergeFrom(TimedIds other) {
                if (other != TimedIds.getDefaultInstance()) {
                    if (other.hasTimestamp()) {
                        setTimestamp(other.getTimestamp());
                    }
                    if (other.hasCount()) {
                        setCount(other.getCount());
                    }
                    if (!other.ids.isEmpty()) {
                        if (this.ids.isEmpty()) {
                            this.ids = other.ids;
                            this.bitField0 &= -5;
                        } else {
                            ensureIdsIsMutable();
                            this.ids.addAll(other.ids);
                        }
                    }
                }
                return this;
            }

            /**
             * Makes the list private first, so additions never reach a list a built message holds.
             * It then passes values and ids to f.a_2.a.
             */
            public final Builder addAllIds(Iterable<? extends Long> values) {
                ensureIdsIsMutable();
                f.a_2.a(values, this.ids);
                return this;
            }

            public final TimedIds build() {
                TimedIds result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw new i();
            }

            @Override
            public final h.a_2 b(c input, e extensionRegistry) throws IOException {
                return mergeFrom(input);
            }

            /**
             * Copies timestamp and count by value, then freezes ids as unmodifiable and hands that
             * same list to the message. Clearing bit 4 forces the builder to copy before its next
             * change.
             */
            public final TimedIds buildPartial() {
                TimedIds result = new TimedIds();
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.timestamp = this.timestamp;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.count = this.count;
                if ((this.bitField0 & 4) == 4) {
                    this.ids = Collections.unmodifiableList(this.ids);
                    this.bitField0 &= -5;
                }
                result.ids = this.ids;
                result.bitField0 = to_bitField0_;
                return result;
            }

            /**
             * Each of the three copy hooks returns a separate builder holding the same set fields
             * and the same ids values.
             */
            @Override
            public final f.a_2 c() {
                return copyBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copyBuilder();
            }
        }
    }
}
