/*
 * Defines message classes, each paired with a mutable Builder: callers set or merge fields on a
 * Builder, and build() copies its fields and presence bits into a fresh instance whose fields
 * nothing changes afterwards. Each instance keeps a bitField recording which fields were set,
 * passes only those to the output in a() in ascending number order, and works out its size once in
 * c(), caching it. Reading runs the other way: a Builder's readFrom loop takes tags from
 * input.a(), stores each recognized field with its presence bit, and returns on a zero tag or when
 * input.b(tag) returns false. Endpoints is nested inside Item, Session and Checkpoint, and Item
 * inside Batch, so those readers pass the registry along with the nested builder. The two list
 * fields are shared copy-on-write between builders and built instances, guarded by a builder bit
 * that marks when the list is the builder's own ArrayList.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImMessages2 {

    /**
     * Holds one long, passed to the output under number 1, with bit 1 of bitField saying whether
     * it was set. a() and c() test the bit rather than the value, so an explicitly set 0 is still
     * passed on while an unset field is skipped entirely.
     */
    public static final class Timestamp extends a.a.b.a.f {
        /**
         * Shared instance behind getDefaultInstance, and the identity that Builder.mergeFrom
         * checks to skip merging. It comes from the byte constructor, so its bitField stays 0 and
         * hasTimestamp is false on it.
         */
        private static final Timestamp DEFAULT_INSTANCE = new Timestamp((byte) 0);
        /**
         * Presence bits, of which only bit 1 is used; Builder.build writes it into each new
         * instance and nothing changes it later.
         */
        private int bitField;
        private long timestamp;
        private byte initializedState = -1;
        /**
         * Size cache, -1 until c() first runs. It is never reset, which stays correct because no
         * field changes once build has returned the instance.
         */
        private int cachedSize = -1;

        static {
            // Restates Java's zero default; callers reading the default instance get 0 with the
            // presence bit clear.
            DEFAULT_INSTANCE.timestamp = 0L;
        }

        /**
         * Passes (byte) 0 to the superclass; it is reached only through the char overload that the
         * builder uses.
         */
        private Timestamp() {
            super((byte) 0);
        }

        /**
         * Used only for DEFAULT_INSTANCE. It calls the superclass's no-argument constructor
         * implicitly rather than passing (byte) 0, and the marker argument is never read.
         */
        private Timestamp(byte marker) {}

        /**
         * Package-visible entry that Builder.build calls; the char argument only selects this
         * overload.
         */
        Timestamp(char marker) {
            this();
        }

        /**
         * Returns a builder prefilled from the prototype through mergeFrom; a null prototype
         * throws NullPointerException when mergeFrom calls hasTimestamp on it.
         */
        public static Builder newBuilder(Timestamp prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Timestamp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A fresh builder has bitField 0, so building it straight away gives an instance with
         * nothing set that matches the default in content but is a different object.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes the value to output under number 1 only when bit 1 is set, so an instance with
         * nothing set sends nothing at all.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            // Fills cachedSize before any field goes out; the returned size itself is ignored
            // here.
            c();
            if ((bitField & 1) == 1) {
                output.b(1, timestamp);
            }
        }

        /**
         * Tests bit 1, the same test a() and c() apply before touching the value.
         */
        public final boolean hasTimestamp() {
            return (bitField & 1) == 1;
        }

        /**
         * Returns the size, worked out once: 0 while the field is unset, otherwise what
         * a.a.b.a.d.d returns for (1, timestamp).
         */
        @Override
        public final int c() {
            int total = this.cachedSize;
            // -1 is the never-computed marker; a real size of 0 is cached like any other, so an
            // empty instance is measured only once.
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, timestamp) + 0;
                }
                this.cachedSize = total;
            }
            return total;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        /**
         * Mutable mirror of the message's field with the same bit layout, so build() can carry the
         * presence bit across as it is.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long timestamp;

            private Builder() {}

            /**
             * Fills this builder in place and returns it. Tag 8 sets the timestamp; a tag of 0, or
             * an unknown tag for which input.b returns false, ends the loop. A repeated tag 8
             * overwrites the earlier value, so the last one read wins.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        // Tag 0 leaves the switch through this break and reaches the return at the
                        // bottom of the loop.
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            timestamp = input.c();
                            continue;
                        // Tags with no case here are handed to input.b; reading goes on while it
                        // returns true and stops as soon as it returns false.
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    // Reached only through a break, that is after a zero tag or a rejected unknown
                    // tag; every field case uses continue instead.
                    return this;
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Takes a snapshot by building an instance and merging it into a new builder, so later
             * changes to either builder do not reach the other.
             */
            private Builder copy() {
                return new Builder().mergeFrom(build());
            }

            /**
             * Superclass reading hook; it goes straight to readFrom and does not pass the registry
             * on, since readFrom takes only the input.
             */
            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Copies the timestamp only when other has it set; merging the default instance, or
             * any instance without bit 1, leaves this builder as it was.
             */
            public final Builder mergeFrom(Timestamp other) {
                // The identity test skips the shared default; an equal-looking built instance
                // passes it but is then stopped by its clear presence bit.
                if (other != Timestamp.getDefaultInstance() && other.hasTimestamp()) {
                    long otherTimestamp = other.getTimestamp();
                    bitField |= 1;
                    timestamp = otherTimestamp;
                }
                return this;
            }

            /**
             * Creates a new instance on every call and leaves the builder untouched, so build can
             * be called again for another equal instance.
             */
            public final Timestamp build() {
                Timestamp result = new Timestamp('\0');
                // Carries over only bit 1: a builder bitField of 1 gives 1, a bitField of 0 gives
                // 0.
                int bits = (bitField & 1) != 1 ? 0 : 1;
                result.timestamp = timestamp;
                result.bitField = bits;
                return result;
            }

            /**
             * Second reading hook with a different return type; it behaves exactly like a(input,
             * registry).
             */
            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * c(), clone() and d() all return copy(); none of them actually throws, whatever
             * clone's signature declares.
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
     * Same shape as Timestamp, carrying a single long count under number 1 guarded by bit 1 of
     * bitField.
     */
    public static final class Counter extends a.a.b.a.f {
        /**
         * Identity sentinel for getDefaultInstance and mergeFrom; hasCount is false on it.
         */
        private static final Counter DEFAULT_INSTANCE = new Counter((byte) 0);
        private int bitField;
        private long count;
        private byte initializedState = -1;
        /**
         * Size cache, -1 until c() first runs; it stays valid for the instance's whole life
         * because its fields never change after build.
         */
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.count = 0L;
        }

        private Counter() {
            super((byte) 0);
        }

        private Counter(byte marker) {}

        Counter(char marker) {
            this();
        }

        /**
         * Prefills a new builder from the prototype; count is copied only if the prototype has it
         * set, and a null prototype throws NullPointerException.
         */
        public static Builder newBuilder(Counter prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Counter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes count on only when bit 1 is set; c() runs first so the size cache is already
         * filled.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, count);
            }
        }

        public final boolean hasCount() {
            return (bitField & 1) == 1;
        }

        /**
         * Size term for count, or 0 when unset; computed on the first call and read from
         * cachedSize after that.
         */
        @Override
        public final int c() {
            int total = this.cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, count) + 0;
                }
                this.cachedSize = total;
            }
            return total;
        }

        public final long getCount() {
            return count;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long count;

            private Builder() {}

            /**
             * Same reading loop as Timestamp's: tag 8 fills count and sets bit 1, tag 0 ends
             * reading, and unknown tags go to input.b, whose result decides whether to continue.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            count = input.c();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copying through build() means the new builder holds exactly the count and bit a
             * built instance would have.
             */
            private Builder copy() {
                return new Builder().mergeFrom(build());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Leaves count alone when other is the default instance or has count unset; otherwise
             * overwrites it, so the merged-in value wins over one already in the builder.
             */
            public final Builder mergeFrom(Counter other) {
                if (other != Counter.getDefaultInstance() && other.hasCount()) {
                    long otherCount = other.getCount();
                    bitField |= 1;
                    count = otherCount;
                }
                return this;
            }

            /**
             * Fresh instance each call; the mask is reduced to bit 1, and count is copied even
             * when unset, as the builder's zero.
             */
            public final Counter build() {
                Counter result = new Counter('\0');
                int bits = (bitField & 1) != 1 ? 0 : 1;
                result.count = count;
                result.bitField = bits;
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * These three overrides all return copy(): one snapshot builder seen through three
             * return types.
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
     * Pairs an int index (number 1, bit 1) with a long offset (number 2, bit 2); each has its own
     * presence bit, so either can be set alone. Its builder adds buildPartial and a build that
     * runs isValid.
     */
    public static final class Position extends a.a.b.a.f {
        /**
         * Shared default with both presence bits clear; mergeFrom skips it by identity, and an
         * equal built instance adds nothing either.
         */
        private static final Position DEFAULT_INSTANCE = new Position((byte) 0);
        private int bitField;
        private int index;
        private long offset;
        /**
         * Memo for isValid: -1 means not yet checked and 1 means checked and valid; no code in
         * this class stores any other value.
         */
        private byte initializedState = -1;
        /**
         * Size cache in the same -1-until-computed form as the other classes.
         */
        private int cachedSize = -1;

        static {
            // Both restate Java's zero defaults; the default instance reports neither field as
            // present.
            DEFAULT_INSTANCE.index = 0;
            DEFAULT_INSTANCE.offset = 0L;
        }

        private Position() {
            super((byte) 0);
        }

        private Position(byte marker) {}

        Position(char marker) {
            this();
        }

        public static Builder newBuilder(Position prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Position getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes index then offset to output, each only when its bit is set; an instance with
         * bitField 2 sends just the offset.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.a(1, index);
            }
            if ((bitField & 2) == 2) {
                output.b(2, offset);
            }
        }

        public final boolean hasIndex() {
            return (bitField & 1) == 1;
        }

        /**
         * Sums a term per present field: with both set, the index's term from a.a.b.a.d.c plus the
         * offset's from a.a.b.a.d.d; with neither, 0. The total is cached on the first call.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.c(1, index) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.d(2, offset);
                }
                cachedSize = total;
            }
            return total;
        }

        public final int getIndex() {
            return index;
        }

        public final boolean hasOffset() {
            return (bitField & 2) == 2;
        }

        public final long getOffset() {
            return offset;
        }

        /**
         * Memoizes the check. The first call finds -1, stores 1 and returns true; later calls find
         * 1 and return true. Since nothing here stores another value, the result is true every
         * time and build never reaches its throw.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = this.initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                this.initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private int index;
            private long offset;

            private Builder() {}

            /**
             * Tag 8 fills index and tag 16 fills offset, each setting its own bit; the tags may
             * arrive in any order and a repeat overwrites the earlier value.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            // The int field takes the result of input.d, while the long offset
                            // below takes input.c.
                            index = input.d();
                            continue;
                        case 16:
                            bitField |= 2;
                            offset = input.c();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copies through buildPartial, so making a copy never runs the isValid check.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Merges field by field: only fields present in other overwrite this builder. Merging
             * an instance with only offset set keeps whatever index the builder already had.
             */
            public final Builder mergeFrom(Position other) {
                if (other != Position.getDefaultInstance()) {
                    if (other.hasIndex()) {
                        int otherIndex = other.getIndex();
                        bitField |= 1;
                        index = otherIndex;
                    }
                    if (other.hasOffset()) {
                        long otherOffset = other.getOffset();
                        bitField |= 2;
                        offset = otherOffset;
                    }
                }
                return this;
            }

            /**
             * buildPartial followed by isValid; a failing check would throw a.a.b.a.i, but isValid
             * as written returns true, so this returns the partial result unchanged.
             */
            public final Position build() {
                Position result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Turns builder bits into result bits one field at a time. For a builder bitField of 2
             * (offset only), bits starts at 1, drops to 0 because bit 1 is clear, then gains 2, so
             * the result's bitField is 2.
             */
            public final Position buildPartial() {
                int bits = 1;
                Position result = new Position('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                // Values are copied whether or not they were set; an unset field carries the
                // builder's zero, and its clear bit keeps a() from passing it on.
                result.index = index;
                int finalBits = (fromBits & 2) == 2 ? bits | 2 : bits;
                result.offset = offset;
                result.bitField = finalBits;
                return result;
            }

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
     * Same fields, bit layout, tags and builder behaviour as Position: an int index under number 1
     * and a long offset under number 2, each with its own presence bit.
     */
    public static final class Offset extends a.a.b.a.f {
        private static final Offset DEFAULT_INSTANCE = new Offset((byte) 0);
        private int bitField;
        private int index;
        private long offset;
        /**
         * isValid memo; only -1 and 1 ever appear in it.
         */
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.index = 0;
            DEFAULT_INSTANCE.offset = 0L;
        }

        private Offset() {
            super((byte) 0);
        }

        private Offset(byte marker) {}

        Offset(char marker) {
            this();
        }

        public static Builder newBuilder(Offset prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Offset getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes on only the fields whose bits are set, index before offset.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.a(1, index);
            }
            if ((bitField & 2) == 2) {
                output.b(2, offset);
            }
        }

        public final boolean hasIndex() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached sum of the present fields' terms; with bitField 1 only the index term is counted.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.c(1, index) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.d(2, offset);
                }
                cachedSize = total;
            }
            return total;
        }

        public final int getIndex() {
            return index;
        }

        public final boolean hasOffset() {
            return (bitField & 2) == 2;
        }

        public final long getOffset() {
            return offset;
        }

        /**
         * Same memoized check as Position.isValid: it stores 1 on first use and returns true on
         * every call.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = this.initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                this.initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private int index;
            private long offset;

            private Builder() {}

            /**
             * Reads tag 8 into index and tag 16 into offset until a zero tag or a tag input.b
             * refuses; the builder is returned as filled so far.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            index = input.d();
                            continue;
                        case 16:
                            bitField |= 2;
                            offset = input.c();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Snapshot through buildPartial, skipping the validity check, then merged into a fresh
             * builder.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Copies each field present in other and leaves absent ones alone; the default
             * instance is skipped by identity without reading its bits.
             */
            public final Builder mergeFrom(Offset other) {
                if (other != Offset.getDefaultInstance()) {
                    if (other.hasIndex()) {
                        int otherIndex = other.getIndex();
                        bitField |= 1;
                        index = otherIndex;
                    }
                    if (other.hasOffset()) {
                        long otherOffset = other.getOffset();
                        bitField |= 2;
                        offset = otherOffset;
                    }
                }
                return this;
            }

            /**
             * Validated build; since isValid returns true, the throw of a.a.b.a.i is not reached.
             */
            public final Offset build() {
                Offset result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * For a builder bitField of 3, bits stays 1 after the first test and becomes 1 | 2 = 3
             * at the second, so the result reports both fields present.
             */
            public final Offset buildPartial() {
                int bits = 1;
                Offset result = new Offset('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.index = index;
                int finalBits = (fromBits & 2) == 2 ? bits | 2 : bits;
                result.offset = offset;
                result.bitField = finalBits;
                return result;
            }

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
     * Two independently optional longs, from under number 1 with bit 1 and to under number 2 with
     * bit 2; builder and validation work as in Position, plus a setFrom setter that mergeFrom
     * reuses.
     */
    public static final class Interval extends a.a.b.a.f {
        private static final Interval DEFAULT_INSTANCE = new Interval((byte) 0);
        private int bitField;
        private long from;
        private long to;
        /**
         * Validation memo, -1 until isValid first runs and 1 from then on.
         */
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.from = 0L;
            DEFAULT_INSTANCE.to = 0L;
        }

        private Interval() {
            super((byte) 0);
        }

        private Interval(byte marker) {}

        Interval(char marker) {
            this();
        }

        public static Builder newBuilder(Interval prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Interval getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes from, then to, to output, skipping any field whose bit is clear.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, from);
            }
            if ((bitField & 2) == 2) {
                output.b(2, to);
            }
        }

        public final boolean hasFrom() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached total of the two fields' terms, each from a.a.b.a.d.d since both are longs; an
         * instance with neither set measures 0.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, from) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.d(2, to);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getFrom() {
            return from;
        }

        public final boolean hasTo() {
            return (bitField & 2) == 2;
        }

        public final long getTo() {
            return to;
        }

        /**
         * Memoized check; it stores 1 on the first call and returns true on every call.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = this.initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                this.initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long from;
            private long to;

            private Builder() {}

            /**
             * Tag 8 sets from and tag 16 sets to; repeated tags overwrite, and reading stops on a
             * zero tag or a tag input.b refuses.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            from = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            to = input.c();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Independent builder made from a buildPartial snapshot; the validity check is not
             * run.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Marks from present and stores it; because mergeFrom calls this, a merged value and a
             * directly set one look the same afterwards.
             */
            public final Builder setFrom(long value) {
                bitField |= 1;
                from = value;
                return this;
            }

            /**
             * Only fields set in other overwrite this builder; from goes through setFrom, while to
             * is assigned directly along with its bit.
             */
            public final Builder mergeFrom(Interval other) {
                if (other != Interval.getDefaultInstance()) {
                    if (other.hasFrom()) {
                        setFrom(other.getFrom());
                    }
                    if (other.hasTo()) {
                        long otherTo = other.getTo();
                        bitField |= 2;
                        to = otherTo;
                    }
                }
                return this;
            }

            /**
             * Checked build; isValid returns true here, so this hands back the buildPartial
             * result.
             */
            public final Interval build() {
                Interval result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Moves presence bit by bit: a builder bitField of 1 (from only) keeps bits at 1 and
             * skips the | 2, giving a result bitField of 1.
             */
            public final Interval buildPartial() {
                int bits = 1;
                Interval result = new Interval('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.from = from;
                int finalBits = (fromBits & 2) == 2 ? bits | 2 : bits;
                result.to = to;
                result.bitField = finalBits;
                return result;
            }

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
     * Two optional longs, start (number 1, bit 1) and end (number 2, bit 2), with the same build,
     * validation and merge behaviour as Interval; setStart plays the part of setFrom.
     */
    public static final class Range extends a.a.b.a.f {
        private static final Range DEFAULT_INSTANCE = new Range((byte) 0);
        private int bitField;
        private long start;
        private long end;
        /**
         * Validation memo, -1 before isValid first runs and 1 after.
         */
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.start = 0L;
            DEFAULT_INSTANCE.end = 0L;
        }

        private Range() {
            super((byte) 0);
        }

        private Range(byte marker) {}

        Range(char marker) {
            this();
        }

        public static Builder newBuilder(Range prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Range getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes start and end in number order, each only if present.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, start);
            }
            if ((bitField & 2) == 2) {
                output.b(2, end);
            }
        }

        public final boolean hasStart() {
            return (bitField & 1) == 1;
        }

        /**
         * Same cached two-term sum as Interval.c(): with only end set, the total is just end's
         * term under number 2.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, start) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.d(2, end);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getStart() {
            return start;
        }

        public final boolean hasEnd() {
            return (bitField & 2) == 2;
        }

        public final long getEnd() {
            return end;
        }

        /**
         * Stores 1 on the first call and returns true every time, so build accepts whatever
         * buildPartial produced.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = this.initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                this.initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long start;
            private long end;

            private Builder() {}

            /**
             * Tag 8 into start, tag 16 into end, bits set alongside; the loop returns the builder
             * on a zero tag or a refused unknown tag.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            start = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            end = input.c();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copies without validation, through buildPartial and mergeFrom into a new builder.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Sets bit 1 and start together; mergeFrom uses it as well as callers, so both paths
             * mark presence the same way.
             */
            public final Builder setStart(long value) {
                bitField |= 1;
                start = value;
                return this;
            }

            /**
             * Overwrites only the fields other has; merging a Range with only end set into a
             * builder keeps the builder's start.
             */
            public final Builder mergeFrom(Range other) {
                if (other != Range.getDefaultInstance()) {
                    if (other.hasStart()) {
                        setStart(other.getStart());
                    }
                    if (other.hasEnd()) {
                        long otherEnd = other.getEnd();
                        bitField |= 2;
                        end = otherEnd;
                    }
                }
                return this;
            }

            /**
             * Checked build whose check always passes; it returns the buildPartial result.
             */
            public final Range build() {
                Range result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * A builder bitField of 0 makes bits 0 after the first test and it stays 0, so an
             * empty builder yields an instance with neither field present.
             */
            public final Range buildPartial() {
                int bits = 1;
                Range result = new Range('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.start = start;
                int finalBits = (fromBits & 2) == 2 ? bits | 2 : bits;
                result.end = end;
                result.bitField = finalBits;
                return result;
            }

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
     * Two optional longs, low (number 1, bit 1) and high (number 2, bit 2), built, merged and
     * validated like Range; setLow is the setter that mergeFrom reuses.
     */
    public static final class Window extends a.a.b.a.f {
        private static final Window DEFAULT_INSTANCE = new Window((byte) 0);
        private int bitField;
        private long low;
        private long high;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.low = 0L;
            DEFAULT_INSTANCE.high = 0L;
        }

        private Window() {
            super((byte) 0);
        }

        private Window(byte marker) {}

        Window(char marker) {
            this();
        }

        public static Builder newBuilder(Window prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Window getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes low before high, each only when its bit is set.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, low);
            }
            if ((bitField & 2) == 2) {
                output.b(2, high);
            }
        }

        public final boolean hasLow() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached size; an unset field adds nothing, so an instance with only high set measures
         * just the number 2 term.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, low) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.d(2, high);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getLow() {
            return low;
        }

        public final boolean hasHigh() {
            return (bitField & 2) == 2;
        }

        public final long getHigh() {
            return high;
        }

        /**
         * First call stores 1 in initializedState; every call returns true.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = this.initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                this.initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long low;
            private long high;

            private Builder() {}

            /**
             * Tag 8 fills low and tag 16 fills high; unknown tags are skipped while input.b
             * returns true, and a zero tag ends reading.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            low = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            high = input.c();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Builder copy made from a buildPartial snapshot, with no validation step.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Sets bit 1 and low together; mergeFrom goes through here for low.
             */
            public final Builder setLow(long value) {
                bitField |= 1;
                low = value;
                return this;
            }

            /**
             * Takes low and high from other only where other has them; the default instance is
             * skipped by identity.
             */
            public final Builder mergeFrom(Window other) {
                if (other != Window.getDefaultInstance()) {
                    if (other.hasLow()) {
                        setLow(other.getLow());
                    }
                    if (other.hasHigh()) {
                        long otherHigh = other.getHigh();
                        bitField |= 2;
                        high = otherHigh;
                    }
                }
                return this;
            }

            /**
             * Validated build whose check always passes, so it returns what buildPartial made.
             */
            public final Window build() {
                Window result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * A builder bitField of 2 (high only) gives bits 0 after the first test and 2 after
             * the second, so the result reports high alone.
             */
            public final Window buildPartial() {
                int bits = 1;
                Window result = new Window('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.low = low;
                int finalBits = (fromBits & 2) == 2 ? bits | 2 : bits;
                result.high = high;
                result.bitField = finalBits;
                return result;
            }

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
     * Optional long begin (number 1, bit 1) and long length (number 2, bit 2), with the builder,
     * merge and validation pattern of Window; setBegin is the setter mergeFrom reuses.
     */
    public static final class Span extends a.a.b.a.f {
        private static final Span DEFAULT_INSTANCE = new Span((byte) 0);
        private int bitField;
        private long begin;
        private long length;
        /**
         * Validation memo: -1 before isValid runs, 1 after.
         */
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.begin = 0L;
            DEFAULT_INSTANCE.length = 0L;
        }

        private Span() {
            super((byte) 0);
        }

        private Span(byte marker) {}

        Span(char marker) {
            this();
        }

        public static Builder newBuilder(Span prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Span getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes begin, then length, both through output.b and each only when present.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, begin);
            }
            if ((bitField & 2) == 2) {
                output.b(2, length);
            }
        }

        public final boolean hasBegin() {
            return (bitField & 1) == 1;
        }

        /**
         * Size computed once and cached; each of the two longs contributes an a.a.b.a.d.d term
         * when set.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, begin) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.d(2, length);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getBegin() {
            return begin;
        }

        public final boolean hasLength() {
            return (bitField & 2) == 2;
        }

        public final long getLength() {
            return length;
        }

        /**
         * Returns true on every call, storing 1 the first time.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = this.initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                this.initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long begin;
            private long length;

            private Builder() {}

            /**
             * Tag 8 into begin and tag 16 into length, each setting its bit; a zero tag or a tag
             * input.b refuses returns the builder as filled so far.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            begin = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            length = input.c();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * New builder seeded from buildPartial, so copying skips isValid.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Marks begin as present; mergeFrom calls it, so merged and directly set values take
             * one path.
             */
            public final Builder setBegin(long value) {
                bitField |= 1;
                begin = value;
                return this;
            }

            /**
             * Only fields other has overwrite this builder; length is assigned inline since it has
             * no setter here.
             */
            public final Builder mergeFrom(Span other) {
                if (other != Span.getDefaultInstance()) {
                    if (other.hasBegin()) {
                        setBegin(other.getBegin());
                    }
                    if (other.hasLength()) {
                        long otherLength = other.getLength();
                        bitField |= 2;
                        length = otherLength;
                    }
                }
                return this;
            }

            /**
             * Runs isValid on the buildPartial result; as that check returns true, a.a.b.a.i is
             * never thrown.
             */
            public final Span build() {
                Span result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * With both bits set (bitField 3), bits stays 1 and gains 2, so the result's bitField
             * is 3 and both fields are passed on by a().
             */
            public final Span buildPartial() {
                int bits = 1;
                Span result = new Span('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.begin = begin;
                int finalBits = (fromBits & 2) == 2 ? bits | 2 : bits;
                result.length = length;
                result.bitField = finalBits;
                return result;
            }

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
     * Three optional fields: a long key (number 1, bit 1) and two ints, rank (number 2, bit 2) and
     * level (number 3, bit 4). Its builder's build copies the fields without any validity check.
     */
    public static final class Record extends a.a.b.a.f {
        private static final Record DEFAULT_INSTANCE = new Record((byte) 0);
        private int bitField;
        private long key;
        private int rank;
        private int level;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.key = 0L;
            DEFAULT_INSTANCE.rank = 0;
            DEFAULT_INSTANCE.level = 0;
        }

        private Record() {
            super((byte) 0);
        }

        private Record(byte marker) {}

        Record(char marker) {
            this();
        }

        public static Builder newBuilder(Record prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Record getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes key, rank and level in that order, each only when present; key goes through
         * output.b and the two ints through output.a.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, key);
            }
            if ((bitField & 2) == 2) {
                output.a(2, rank);
            }
            if ((bitField & 4) == 4) {
                output.a(3, level);
            }
        }

        public final boolean hasKey() {
            return (bitField & 1) == 1;
        }

        /**
         * Adds a term per present field: a.a.b.a.d.d for key, a.a.b.a.d.c for rank and level. With
         * bitField 6 only the two int terms count.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, key) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.c(2, rank);
                }
                if ((bitField & 4) == 4) {
                    total += a.a.b.a.d.c(3, level);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getKey() {
            return key;
        }

        public final boolean hasRank() {
            return (bitField & 2) == 2;
        }

        public final int getRank() {
            return rank;
        }

        public final boolean hasLevel() {
            return (bitField & 4) == 4;
        }

        public final int getLevel() {
            return level;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long key;
            private int rank;
            private int level;

            private Builder() {}

            /**
             * Tags 8, 16 and 24 fill key, rank and level; the int fields take input.d and key
             * takes input.c.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            key = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            rank = input.d();
                            continue;
                        case 24:
                            bitField |= 4;
                            level = input.d();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Snapshot through build, which has no checks, so copying has no failure path.
             */
            private Builder copy() {
                return new Builder().mergeFrom(build());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Copies each of the three fields only when other has it set; fields other lacks keep
             * the builder's current values.
             */
            public final Builder mergeFrom(Record other) {
                if (other != Record.getDefaultInstance()) {
                    if (other.hasKey()) {
                        long otherKey = other.getKey();
                        bitField |= 1;
                        key = otherKey;
                    }
                    if (other.hasRank()) {
                        int otherRank = other.getRank();
                        bitField |= 2;
                        rank = otherRank;
                    }
                    if (other.hasLevel()) {
                        int otherLevel = other.getLevel();
                        bitField |= 4;
                        level = otherLevel;
                    }
                }
                return this;
            }

            /**
             * Rebuilds the mask one bit at a time. A builder bitField of 5 (key and level) keeps
             * bits at 1, skips 2, then adds 4, giving 5.
             */
            public final Record build() {
                int bits = 1;
                Record result = new Record('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.key = key;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                result.rank = rank;
                int finalBits = (fromBits & 4) == 4 ? bits | 4 : bits;
                result.level = level;
                result.bitField = finalBits;
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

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
     * Five optional fields: time (long, number 1), version (int, number 2), size (long, number 3),
     * checksum (long, number 4) and data (a.a.b.a.b_2, number 5), with presence bits 1, 2, 4, 8
     * and 0x10 in that order. Like Record, its build copies without a validity check.
     */
    public static final class Snapshot extends a.a.b.a.f {
        private static final Snapshot DEFAULT_INSTANCE = new Snapshot((byte) 0);
        private int bitField;
        private long time;
        private int version;
        private long size;
        private long checksum;
        /**
         * Reference-typed field; unset, it holds a.a.b.a.b_2.a rather than null, both on the
         * default instance and in a fresh builder.
         */
        private a.a.b.a.b_2 data;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.time = 0L;
            DEFAULT_INSTANCE.version = 0;
            DEFAULT_INSTANCE.size = 0L;
            DEFAULT_INSTANCE.checksum = 0L;
            // Needed because, unlike the primitives above, this reference field would otherwise
            // stay null on the default instance.
            DEFAULT_INSTANCE.data = a.a.b.a.b_2.a;
        }

        private Snapshot() {
            super((byte) 0);
        }

        private Snapshot(byte marker) {}

        Snapshot(char marker) {
            this();
        }

        public static Builder newBuilder(Snapshot prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Snapshot getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes the five fields in number order, each only if its bit is set; data goes last
         * through output.a.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, time);
            }
            if ((bitField & 2) == 2) {
                output.a(2, version);
            }
            if ((bitField & 4) == 4) {
                output.b(3, size);
            }
            if ((bitField & 8) == 8) {
                output.b(4, checksum);
            }
            if ((bitField & 0x10) == 16) {
                output.a(5, data);
            }
        }

        public final boolean hasTime() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached sum over present fields; data's term comes from a.a.b.a.d.b with number 5, the
         * others from d.d or d.c.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, time) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.c(2, version);
                }
                if ((bitField & 4) == 4) {
                    total += a.a.b.a.d.d(3, size);
                }
                if ((bitField & 8) == 8) {
                    total += a.a.b.a.d.d(4, checksum);
                }
                if ((bitField & 0x10) == 16) {
                    total += a.a.b.a.d.b(5, data);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getTime() {
            return time;
        }

        public final boolean hasVersion() {
            return (bitField & 2) == 2;
        }

        public final int getVersion() {
            return version;
        }

        public final boolean hasSize() {
            return (bitField & 4) == 4;
        }

        public final long getSize() {
            return size;
        }

        public final boolean hasChecksum() {
            return (bitField & 8) == 8;
        }

        public final long getChecksum() {
            return checksum;
        }

        public final boolean hasData() {
            return (bitField & 0x10) == 16;
        }

        public final a.a.b.a.b_2 getData() {
            return data;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long time;
            private int version;
            private long size;
            private long checksum;
            /**
             * Starts at the same value the default instance holds, so building an empty builder
             * gives the same data reference.
             */
            private a.a.b.a.b_2 data = a.a.b.a.b_2.a;

            private Builder() {}

            /**
             * Tags 8, 16, 24, 32 and 42 fill time, version, size, checksum and data in turn; each
             * repeat replaces the earlier value.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            time = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            version = input.d();
                            continue;
                        case 24:
                            bitField |= 4;
                            size = input.c();
                            continue;
                        case 32:
                            bitField |= 8;
                            checksum = input.c();
                            continue;
                        case 42:
                            bitField |= 0x10;
                            data = input.e();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copy through build, so the new builder gets the same data reference as this one.
             */
            private Builder copy() {
                return new Builder().mergeFrom(build());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Copies each field that other has, overwriting; data is null-checked first, and a
             * null there throws NullPointerException before bit 0x10 is set.
             */
            public final Builder mergeFrom(Snapshot other) {
                if (other != Snapshot.getDefaultInstance()) {
                    if (other.hasTime()) {
                        long otherTime = other.getTime();
                        bitField |= 1;
                        time = otherTime;
                    }
                    if (other.hasVersion()) {
                        int otherVersion = other.getVersion();
                        bitField |= 2;
                        version = otherVersion;
                    }
                    if (other.hasSize()) {
                        long otherSize = other.getSize();
                        bitField |= 4;
                        size = otherSize;
                    }
                    if (other.hasChecksum()) {
                        long otherChecksum = other.getChecksum();
                        bitField |= 8;
                        checksum = otherChecksum;
                    }
                    if (other.hasData()) {
                        a.a.b.a.b_2 otherData = other.getData();
                        if (otherData == null) {
                            throw new NullPointerException();
                        }
                        bitField |= 0x10;
                        data = otherData;
                    }
                }
                return this;
            }

            /**
             * Rebuilds the mask field by field: a builder bitField of 0x12 (version and data)
             * gives bits 0, then 2, then 0x12 at the end.
             */
            public final Snapshot build() {
                int bits = 1;
                Snapshot result = new Snapshot('\0');
                int fromBits = this.bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.time = time;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                result.version = version;
                if ((fromBits & 4) == 4) {
                    bits |= 4;
                }
                result.size = size;
                if ((fromBits & 8) == 8) {
                    bits |= 8;
                }
                result.checksum = checksum;
                int finalBits = (fromBits & 0x10) == 16 ? bits | 0x10 : bits;
                result.data = data;
                result.bitField = finalBits;
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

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
     * Holds an ordered list of Item, each passed to the output as its own number 1 entry; there
     * are no presence bits, only an empty or non-empty list.
     */
    public static final class Batch extends a.a.b.a.f {
        private static final Batch DEFAULT_INSTANCE = new Batch((byte) 0);
        /**
         * Unmodifiable on every built instance: either Collections.emptyList or the wrapper
         * Builder.build makes, so getItemList can return it directly.
         */
        private List<Item> item;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            // The default instance's list; Builder.mergeFrom skips the default by identity and any
            // empty list by size.
            DEFAULT_INSTANCE.item = Collections.emptyList();
        }

        private Batch() {
            super((byte) 0);
        }

        private Batch(byte marker) {}

        Batch(char marker) {
            this();
        }

        public static Builder newBuilder(Batch prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Batch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes each item in list order under number 1; an empty list sends nothing.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            for (int index = 0; index < item.size(); index++) {
                output.a(1, item.get(index));
            }
        }

        /**
         * Returns the stored list itself; callers cannot change it, since it is either
         * Collections.emptyList or a wrapper over a list the builder no longer alters.
         */
        public final List<Item> getItemList() {
            return item;
        }

        /**
         * Sum of an a.a.b.a.d.b term per item, cached after the first call; an empty list measures
         * 0.
         */
        @Override
        public final int c() {
            int total = this.cachedSize;
            if (total == -1) {
                total = 0;
                for (int index = 0; index < item.size(); index++) {
                    total += a.a.b.a.d.b(1, item.get(index));
                }
                this.cachedSize = total;
            }
            return total;
        }

        /**
         * Memoized check that does not look at the items; it returns true every time.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                initializedState = 1;
            }
            return valid;
        }

        /**
         * Collects items with copy-on-write, so a built Batch and the builder can share one list
         * until the builder next adds.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            /**
             * Bit 1 means item is an ArrayList this builder owns and may change in place; when
             * clear, item may be shared with a built Batch and is copied before any change.
             */
            private int bitField;
            /**
             * Starts as the shared empty list; the first add replaces it with a private ArrayList.
             */
            private List<Item> item = Collections.emptyList();

            private Builder() {}

            static Builder create() {
                return new Builder();
            }

            /**
             * Each tag 10 creates a fresh Item builder, hands it with the registry to input.a, and
             * appends the built Item, so items keep their input order; other tags follow the usual
             * stop-or-skip rule.
             */
            private Builder readFrom(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 10:
                            {
                                Item.Builder itemBuilder = Item.newBuilder();
                                input.a(itemBuilder, registry);
                                // Item.build copies without checking, so the item is appended as
                                // it stands.
                                addItem(itemBuilder.build());
                                continue;
                            }
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * build() freezes this builder's list and clears bit 1, and mergeFrom then shares that
             * frozen list with the new builder; whichever builder adds next copies it first, so
             * neither sees the other's additions.
             */
            private Builder copy() {
                return new Builder().mergeFrom(build());
            }

            /**
             * Copy-on-write step: while bit 1 is clear the current list may be shared or
             * unmodifiable, so it is copied into a new ArrayList and bit 1 set; later calls find
             * the bit and do nothing.
             */
            private void ensureItemIsMutable() {
                if ((bitField & 1) != 1) {
                    item = new ArrayList<>(item);
                    bitField |= 1;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

            /**
             * Rejects null with NullPointerException before touching the list, so a failed call
             * leaves the list as it was.
             */
            public final Builder addItem(Item value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureItemIsMutable();
                item.add(value);
                return this;
            }

            /**
             * Appends other's items after this builder's. An empty builder just takes other's list
             * and clears bit 1, copying nothing until it next changes; a non-empty one copies if
             * needed and adds all.
             */
            public final Builder mergeFrom(Batch other) {
                if (other != Batch.getDefaultInstance() && !other.item.isEmpty()) {
                    // Sharing works because other's list is never altered after its Batch is
                    // built, and the cleared bit makes this builder copy before its own next add.
                    if (item.isEmpty()) {
                        item = other.item;
                        bitField &= ~1;
                    } else {
                        ensureItemIsMutable();
                        item.addAll(other.item);
                    }
                }
                return this;
            }

            /**
             * Wraps the list as unmodifiable when the builder owns it and clears bit 1, so the
             * built Batch and the builder share one list that neither changes; the builder copies
             * before its next add.
             */
            public final Batch build() {
                Batch result = new Batch('\0');
                if ((bitField & 1) == 1) {
                    item = Collections.unmodifiableList(item);
                    bitField &= ~1;
                }
                result.item = item;
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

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
     * Eight optional fields under numbers 1 to 8, with presence bits 1 to 0x80 in the same order:
     * seq, start and end (longs), kind (int), meta (a nested Endpoints), flags and size (ints) and
     * token (long).
     */
    public static final class Item extends a.a.b.a.f {
        private static final Item DEFAULT_INSTANCE = new Item((byte) 0);
        private int bitField;
        private long seq;
        private long start;
        private long end;
        private int kind;
        /**
         * Nested message, shared by reference with the builder it came from; unset, it is
         * Endpoints' default instance rather than null.
         */
        private Endpoints meta;
        private int flags;
        private int size;
        private long token;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.seq = 0L;
            DEFAULT_INSTANCE.start = 0L;
            DEFAULT_INSTANCE.end = 0L;
            DEFAULT_INSTANCE.kind = 0;
            // Points at Endpoints' shared default, so getMeta never returns null on the default
            // instance.
            DEFAULT_INSTANCE.meta = Endpoints.getDefaultInstance();
            DEFAULT_INSTANCE.flags = 0;
            DEFAULT_INSTANCE.size = 0;
            DEFAULT_INSTANCE.token = 0L;
        }

        private Item() {
            super((byte) 0);
        }

        private Item(byte marker) {}

        Item(char marker) {
            this();
        }

        public static Item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes every present field in number order, meta as an Endpoints through output.a; each
         * is skipped when its bit is clear.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, seq);
            }
            if ((bitField & 2) == 2) {
                output.b(2, start);
            }
            if ((bitField & 4) == 4) {
                output.b(3, end);
            }
            if ((bitField & 8) == 8) {
                output.a(4, kind);
            }
            if ((bitField & 0x10) == 16) {
                output.a(5, meta);
            }
            if ((bitField & 0x20) == 32) {
                output.b(6, flags);
            }
            if ((bitField & 0x40) == 64) {
                output.a(7, size);
            }
            if ((bitField & 0x80) == 128) {
                output.a(8, token);
            }
        }

        public final boolean hasSeq() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached sum over the eight fields; meta's term comes from a.a.b.a.d.b, which takes the
         * Endpoints instance itself.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, seq) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.d(2, start);
                }
                if ((bitField & 4) == 4) {
                    total += a.a.b.a.d.d(3, end);
                }
                if ((bitField & 8) == 8) {
                    total += a.a.b.a.d.c(4, kind);
                }
                if ((bitField & 0x10) == 16) {
                    total += a.a.b.a.d.b(5, meta);
                }
                if ((bitField & 0x20) == 32) {
                    total += a.a.b.a.d.d(6, flags);
                }
                if ((bitField & 0x40) == 64) {
                    total += a.a.b.a.d.c(7, size);
                }
                if ((bitField & 0x80) == 128) {
                    total += a.a.b.a.d.c(8, token);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getSeq() {
            return seq;
        }

        public final boolean hasStart() {
            return (bitField & 2) == 2;
        }

        public final long getStart() {
            return start;
        }

        public final boolean hasEnd() {
            return (bitField & 4) == 4;
        }

        public final long getEnd() {
            return end;
        }

        public final boolean hasKind() {
            return (bitField & 8) == 8;
        }

        public final int getKind() {
            return kind;
        }

        /**
         * Bit 0x10; when clear, getMeta still returns a non-null Endpoints, so presence must be
         * tested here rather than by checking for null.
         */
        public final boolean hasMeta() {
            return (bitField & 0x10) == 16;
        }

        public final Endpoints getMeta() {
            return meta;
        }

        public final boolean hasFlags() {
            return (bitField & 0x20) == 32;
        }

        public final int getFlags() {
            return flags;
        }

        public final boolean hasSize() {
            return (bitField & 0x40) == 64;
        }

        public final int getSize() {
            return size;
        }

        public final boolean hasToken() {
            return (bitField & 0x80) == 128;
        }

        public final long getToken() {
            return token;
        }

        /**
         * Memoized check that does not look into meta; it returns true every time.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                initializedState = 1;
            }
            return valid;
        }

        /**
         * Builder with the same eight-bit layout as the message. It offers setters only for seq,
         * start, end and kind and has no mergeFrom, so copy() does its merging inline.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long seq;
            private long start;
            private long end;
            private int kind;
            private int flags;
            private int size;
            private long token;
            /**
             * Starts at Endpoints' default so building a fresh builder gives a non-null meta.
             */
            private Endpoints meta = Endpoints.getDefaultInstance();

            private Builder() {}

            static Builder create() {
                return new Builder();
            }

            /**
             * Tags 8, 16, 24, 32, 42, 48, 56 and 64 fill the eight fields in order and set their
             * bits; the registry is handed on only for meta.
             */
            private Builder readFrom(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            seq = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            start = input.c();
                            continue;
                        case 24:
                            bitField |= 4;
                            end = input.c();
                            continue;
                        case 32:
                            bitField |= 8;
                            kind = input.d();
                            continue;
                        case 42:
                            {
                                // A repeated meta is combined, not replaced: when bit 0x10 is
                                // already set, the earlier meta seeds the new builder before it
                                // goes to input.a.
                                Endpoints.Builder metaBuilder = Endpoints.newBuilder();
                                if ((bitField & 0x10) == 16) {
                                    metaBuilder.mergeFrom(meta);
                                }
                                input.a(metaBuilder, registry);
                                // buildPartial keeps the result without Endpoints' validity check;
                                // the bit is set only after input.a returns, so a throw there
                                // leaves bit and meta as they were.
                                meta = metaBuilder.buildPartial();
                                bitField |= 0x10;
                                continue;
                            }
                        case 48:
                            bitField |= 0x20;
                            flags = input.f();
                            continue;
                        case 56:
                            bitField |= 0x40;
                            size = input.d();
                            continue;
                        case 64:
                            bitField |= 0x80;
                            token = input.b();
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

            /**
             * Builds an instance and replays each present field into a new builder, leaving the
             * two builders independent except that meta is shared by reference.
             */
            private Builder copy() {
                Builder copy = new Builder();
                Item item = build();
                if (item != Item.getDefaultInstance()) {
                    if (item.hasSeq()) {
                        copy.setSeq(item.getSeq());
                    }
                    if (item.hasStart()) {
                        copy.setStart(item.getStart());
                    }
                    if (item.hasEnd()) {
                        copy.setEnd(item.getEnd());
                    }
                    if (item.hasKind()) {
                        copy.setKind(item.getKind());
                    }
                    if (item.hasMeta()) {
                        Endpoints otherMeta = item.getMeta();
                        // copy is brand new here, so its bit 0x10 is clear and the else branch
                        // runs: the meta reference is taken over as it is.
                        if ((copy.bitField & 0x10) == 16 && copy.meta != Endpoints.getDefaultInstance()) {
                            copy.meta = Endpoints.newBuilder(copy.meta).mergeFrom(otherMeta).buildPartial();
                        } else {
                            copy.meta = otherMeta;
                        }
                        copy.bitField |= 0x10;
                    }
                    if (item.hasFlags()) {
                        int otherFlags = item.getFlags();
                        copy.bitField |= 0x20;
                        copy.flags = otherFlags;
                    }
                    if (item.hasSize()) {
                        int otherSize = item.getSize();
                        copy.bitField |= 0x40;
                        copy.size = otherSize;
                    }
                    if (item.hasToken()) {
                        long otherToken = item.getToken();
                        copy.bitField |= 0x80;
                        copy.token = otherToken;
                    }
                }
                return copy;
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

            /**
             * Marks kind present; like the other setters it returns this for chaining.
             */
            public final Builder setKind(int kind) {
                bitField |= 8;
                this.kind = kind;
                return this;
            }

            public final Builder setSeq(long value) {
                bitField |= 1;
                seq = value;
                return this;
            }

            /**
             * Copies all eight values and rebuilds the mask bit by bit, with no validity check.
             * For a builder bitField of 0x90 (meta and token), bits drops to 0, gains 0x10, and
             * the final step adds 0x80, giving 0x90.
             */
            public final Item build() {
                int bits = 1;
                Item result = new Item('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.seq = seq;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                result.start = start;
                if ((fromBits & 4) == 4) {
                    bits |= 4;
                }
                result.end = end;
                if ((fromBits & 8) == 8) {
                    bits |= 8;
                }
                result.kind = kind;
                if ((fromBits & 0x10) == 16) {
                    bits |= 0x10;
                }
                result.meta = meta;
                if ((fromBits & 0x20) == 32) {
                    bits |= 0x20;
                }
                result.flags = flags;
                if ((fromBits & 0x40) == 64) {
                    bits |= 0x40;
                }
                result.size = size;
                int finalBits = (fromBits & 0x80) == 128 ? bits | 0x80 : bits;
                result.token = token;
                result.bitField = finalBits;
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

            /**
             * Sets bit 2 and start; setEnd below does the same with bit 4 and end.
             */
            public final Builder setStart(long value) {
                bitField |= 2;
                start = value;
                return this;
            }

            @Override
            public final a.a.b.a.f.a_2 c() {
                return copy();
            }

            public final Builder setEnd(long value) {
                bitField |= 4;
                end = value;
                return this;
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
     * Nine fields: createdAt, priority, deadline and cost (numbers 1 to 4), a repeated long value
     * (number 5), payload (number 6) and three retry ints (numbers 7 to 9). The instance's
     * bitField gives bits 1, 2, 4 and 8 to the first four and 0x10 to 0x80 to payload and the
     * retry fields; the repeated field has no bit.
     */
    public static final class Summary extends a.a.b.a.f {
        private static final Summary DEFAULT_INSTANCE = new Summary((byte) 0);
        private int bitField;
        private long createdAt;
        private int priority;
        private long deadline;
        private long cost;
        /**
         * Repeated field; once built it is either Collections.emptyList or an unmodifiable
         * wrapper, by the same copy-on-write scheme as Batch's item list.
         */
        private List<Long> value;
        /**
         * Defaults to a.a.b.a.b_2.a, never null, on the default instance and in a fresh builder.
         */
        private a.a.b.a.b_2 payload;
        private int retryTimes;
        private int retryInterval;
        private int retryLimit;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.createdAt = 0L;
            DEFAULT_INSTANCE.priority = 0;
            DEFAULT_INSTANCE.deadline = 0L;
            DEFAULT_INSTANCE.cost = 0L;
            // The two reference defaults must be set here; the primitive lines only restate Java's
            // zeros.
            DEFAULT_INSTANCE.value = Collections.emptyList();
            DEFAULT_INSTANCE.payload = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.retryTimes = 0;
            DEFAULT_INSTANCE.retryInterval = 0;
            DEFAULT_INSTANCE.retryLimit = 0;
        }

        private Summary() {
            super((byte) 0);
        }

        private Summary(byte marker) {}

        Summary(char marker) {
            this();
        }

        public static Builder newBuilder(Summary prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Summary getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes the fields in number order; value comes between cost and payload, one number 5
         * entry per element, and is sent whenever non-empty since it has no presence bit.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, createdAt);
            }
            if ((bitField & 2) == 2) {
                output.a(2, priority);
            }
            if ((bitField & 4) == 4) {
                output.b(3, deadline);
            }
            if ((bitField & 8) == 8) {
                output.b(4, cost);
            }
            for (int index = 0; index < value.size(); index++) {
                output.b(5, value.get(index).longValue());
            }
            if ((bitField & 0x10) == 16) {
                output.a(6, payload);
            }
            if ((bitField & 0x20) == 32) {
                output.b(7, retryTimes);
            }
            if ((bitField & 0x40) == 64) {
                output.a(8, retryInterval);
            }
            if ((bitField & 0x80) == 128) {
                output.a(9, retryLimit);
            }
        }

        public final boolean hasCreatedAt() {
            return (bitField & 1) == 1;
        }

        /**
         * Adds the present scalar fields, then the list: an a.a.b.a.d.a term per element plus one
         * per element. With two elements whose terms are 1 and 3, the list part is 1 + 3 + 2 = 6;
         * the result is cached.
         */
        @Override
        public final int c() {
            int index = 0;
            int total = cachedSize;
            if (total == -1) {
                int fieldsSize;
                if ((bitField & 1) == 1) {
                    fieldsSize = a.a.b.a.d.d(1, createdAt) + 0;
                } else {
                    fieldsSize = 0;
                }
                if ((bitField & 2) == 2) {
                    fieldsSize += a.a.b.a.d.c(2, priority);
                }
                if ((bitField & 4) == 4) {
                    fieldsSize += a.a.b.a.d.d(3, deadline);
                }
                // cost's term is added only when bit 8 is set; otherwise withCost equals
                // fieldsSize.
                int withCost = (bitField & 8) == 8 ? fieldsSize + a.a.b.a.d.d(4, cost) : fieldsSize;
                int valuesSize = 0;
                for (; index < value.size(); index++) {
                    valuesSize = a.a.b.a.d.a(value.get(index).longValue()) + valuesSize;
                }
                // every element of the repeated field carries a one-byte tag
                total = withCost + valuesSize + value.size() * 1;
                if ((bitField & 0x10) == 16) {
                    total += a.a.b.a.d.b(6, payload);
                }
                if ((bitField & 0x20) == 32) {
                    total += a.a.b.a.d.d(7, retryTimes);
                }
                if ((bitField & 0x40) == 64) {
                    total += a.a.b.a.d.c(8, retryInterval);
                }
                if ((bitField & 0x80) == 128) {
                    total += a.a.b.a.d.c(9, retryLimit);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getCreatedAt() {
            return createdAt;
        }

        public final boolean hasPriority() {
            return (bitField & 2) == 2;
        }

        public final int getPriority() {
            return priority;
        }

        public final boolean hasDeadline() {
            return (bitField & 4) == 4;
        }

        public final long getDeadline() {
            return deadline;
        }

        public final boolean hasCost() {
            return (bitField & 8) == 8;
        }

        public final long getCost() {
            return cost;
        }

        /**
         * Returns the stored list; it cannot be changed through this reference, for the same
         * reason as Batch.getItemList.
         */
        public final List<Long> getValueList() {
            return value;
        }

        public final boolean hasPayload() {
            return (bitField & 0x10) == 16;
        }

        public final a.a.b.a.b_2 getPayload() {
            return payload;
        }

        public final boolean hasRetryTimes() {
            return (bitField & 0x20) == 32;
        }

        public final int getRetryTimes() {
            return retryTimes;
        }

        public final boolean hasRetryInterval() {
            return (bitField & 0x40) == 64;
        }

        public final int getRetryInterval() {
            return retryInterval;
        }

        public final boolean hasRetryLimit() {
            return (bitField & 0x80) == 128;
        }

        public final int getRetryLimit() {
            return retryLimit;
        }

        /**
         * Memoized check: stores 1 on first use and returns true every time.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = this.initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                this.initializedState = 1;
            }
            return valid;
        }

        /**
         * Builder bits differ from the instance's: 1, 2, 4 and 8 are the first four fields, 0x10
         * means value is a builder-owned ArrayList, and payload and the three retry fields use
         * 0x20 to 0x100. build and mergeFrom shift between the two layouts.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long createdAt;
            private int priority;
            private long deadline;
            private long cost;
            private int retryTimes;
            private int retryInterval;
            private int retryLimit;
            /**
             * Starts as the shared empty list; ensureValueIsMutable swaps in an ArrayList before
             * the first add.
             */
            private List<Long> value = Collections.emptyList();
            private a.a.b.a.b_2 payload = a.a.b.a.b_2.a;

            private Builder() {}

            /**
             * Fills the builder until a zero tag or a tag input.b refuses; both forms of the value
             * tag append to the list, while every other case overwrites its field and sets its
             * builder bit.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            createdAt = input.c();
                            continue;
                        case 16:
                            bitField |= 2;
                            priority = input.d();
                            continue;
                        case 24:
                            bitField |= 4;
                            deadline = input.c();
                            continue;
                        case 32:
                            bitField |= 8;
                            cost = input.c();
                            continue;
                        // One element per tag: the list is made private if needed, then the
                        // element is appended.
                        case 40:
                            {
                                ensureValueIsMutable();
                                value.add(Long.valueOf(input.c()));
                                continue;
                            }
                        case 42:
                            {
                                // packed encoding of the repeated field
                                int oldLimit = input.c(input.g());
                                // Appends elements while input.h returns more than 0; both forms
                                // feed the same list, so elements keep arrival order even when the
                                // two are mixed in one input.
                                while (input.h() > 0) {
                                    long element = input.c();
                                    ensureValueIsMutable();
                                    value.add(Long.valueOf(element));
                                }
                                // Hands the value saved in oldLimit back to input.d before the
                                // next tag is taken.
                                input.d(oldLimit);
                                continue;
                            }
                        // Payload uses builder bit 0x20, because 0x10 is taken by the list's
                        // ownership flag.
                        case 50:
                            bitField |= 0x20;
                            payload = input.e();
                            continue;
                        // retryTimes is marked with builder bit 0x40; build turns that into
                        // instance bit 0x20.
                        case 56:
                            bitField |= 0x40;
                            retryTimes = input.f();
                            continue;
                        case 64:
                            bitField |= 0x80;
                            retryInterval = input.d();
                            continue;
                        // retryLimit lands on builder bit 0x100, which build maps down to instance
                        // bit 0x80.
                        case 72:
                            bitField |= 0x100;
                            retryLimit = input.d();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copy through build, which freezes the list, so both builders end up sharing it until
             * one of them adds.
             */
            private Builder copy() {
                return new Builder().mergeFrom(build());
            }

            /**
             * Same copy-on-write step as Batch's, keyed on builder bit 0x10 instead of bit 1.
             */
            private void ensureValueIsMutable() {
                if ((bitField & 0x10) != 16) {
                    value = new ArrayList<>(value);
                    bitField |= 0x10;
                }
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Sets builder bit 2; the first four fields have the same bits in builder and
             * instance, so their setters need no translation.
             */
            public final Builder setPriority(int priority) {
                bitField |= 2;
                this.priority = priority;
                return this;
            }

            public final Builder setCreatedAt(long createdAt) {
                bitField |= 1;
                this.createdAt = createdAt;
                return this;
            }

            /**
             * Takes each present field from other, shifting its instance bit up to the builder
             * layout: other's payload bit 0x10 becomes 0x20 here and retryLimit's 0x80 becomes
             * 0x100. value is appended to, not replaced.
             */
            public final Builder mergeFrom(Summary other) {
                if (other != Summary.getDefaultInstance()) {
                    if (other.hasCreatedAt()) {
                        setCreatedAt(other.getCreatedAt());
                    }
                    if (other.hasPriority()) {
                        setPriority(other.getPriority());
                    }
                    if (other.hasDeadline()) {
                        setDeadline(other.getDeadline());
                    }
                    if (other.hasCost()) {
                        setCost(other.getCost());
                    }
                    // An empty value list takes other's list by reference with bit 0x10 cleared;
                    // otherwise the list is made private and other's elements go after the
                    // existing ones.
                    if (!other.value.isEmpty()) {
                        if (value.isEmpty()) {
                            value = other.value;
                            bitField &= ~0x10;
                        } else {
                            ensureValueIsMutable();
                            value.addAll(other.value);
                        }
                    }
                    if (other.hasPayload()) {
                        a.a.b.a.b_2 otherPayload = other.getPayload();
                        // A null payload throws NullPointerException before the bit is set,
                        // leaving the builder's payload unchanged.
                        if (otherPayload == null) {
                            throw new NullPointerException();
                        }
                        bitField |= 0x20;
                        payload = otherPayload;
                    }
                    if (other.hasRetryTimes()) {
                        int otherRetryTimes = other.getRetryTimes();
                        bitField |= 0x40;
                        retryTimes = otherRetryTimes;
                    }
                    if (other.hasRetryInterval()) {
                        int otherRetryInterval = other.getRetryInterval();
                        bitField |= 0x80;
                        retryInterval = otherRetryInterval;
                    }
                    if (other.hasRetryLimit()) {
                        int otherRetryLimit = other.getRetryLimit();
                        bitField |= 0x100;
                        retryLimit = otherRetryLimit;
                    }
                }
                return this;
            }

            /**
             * Maps builder bits to instance bits. For builder bitField 0x121 (createdAt, payload,
             * retryLimit), bits is 1, then gains 0x10 for payload and 0x80 for retryLimit, so the
             * instance's bitField is 0x91.
             */
            public final Summary build() {
                int bits = 1;
                Summary result = new Summary('\0');
                int fromBits = this.bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.createdAt = createdAt;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                result.priority = priority;
                if ((fromBits & 4) == 4) {
                    bits |= 4;
                }
                result.deadline = deadline;
                if ((fromBits & 8) == 8) {
                    bits |= 8;
                }
                result.cost = cost;
                // Freezes the list only when this builder owns it and clears the bit, so result
                // and builder share it and the builder copies before its next add; fromBits was
                // read earlier but is never tested for 0x10.
                if ((this.bitField & 0x10) == 16) {
                    value = Collections.unmodifiableList(value);
                    this.bitField &= ~0x10;
                }
                result.value = value;
                // Builder bit 0x20 (payload) becomes instance bit 0x10; the retry fields shift
                // down one bit the same way.
                if ((fromBits & 0x20) == 32) {
                    bits |= 0x10;
                }
                result.payload = payload;
                if ((fromBits & 0x40) == 64) {
                    bits |= 0x20;
                }
                result.retryTimes = retryTimes;
                if ((fromBits & 0x80) == 128) {
                    bits |= 0x40;
                }
                result.retryInterval = retryInterval;
                int finalBits = (fromBits & 0x100) == 256 ? bits | 0x80 : bits;
                result.retryLimit = retryLimit;
                result.bitField = finalBits;
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            public final Builder setDeadline(long deadline) {
                bitField |= 4;
                this.deadline = deadline;
                return this;
            }

            @Override
            public final a.a.b.a.f.a_2 c() {
                return copy();
            }

            public final Builder setCost(long cost) {
                bitField |= 8;
                this.cost = cost;
                return this;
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
     * Four optional fields: token (long, number 1, bit 1), host (nested Endpoints, number 2, bit
     * 2), timestamp (long, number 3, bit 4) and expiry (long, number 4, bit 8). Its builder
     * combines nested host values instead of replacing them, both when reading and in mergeFrom.
     */
    public static final class Session extends a.a.b.a.f {
        private static final Session DEFAULT_INSTANCE = new Session((byte) 0);
        private int bitField;
        private long token;
        /**
         * Nested message; defaults to Endpoints' shared instance, so it is never null.
         */
        private Endpoints host;
        private long timestamp;
        private long expiry;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.token = 0L;
            DEFAULT_INSTANCE.host = Endpoints.getDefaultInstance();
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.expiry = 0L;
        }

        private Session() {
            super((byte) 0);
        }

        private Session(byte marker) {}

        Session(char marker) {
            this();
        }

        public static Builder newBuilder(Session prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Session getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes present fields in number order, host as an Endpoints through output.a.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, token);
            }
            if ((bitField & 2) == 2) {
                output.a(2, host);
            }
            if ((bitField & 4) == 4) {
                output.b(3, timestamp);
            }
            if ((bitField & 8) == 8) {
                output.a(4, expiry);
            }
        }

        public final boolean hasToken() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached sum; host contributes a.a.b.a.d.b's term for the whole nested instance.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, token) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.b(2, host);
                }
                if ((bitField & 4) == 4) {
                    total += a.a.b.a.d.d(3, timestamp);
                }
                if ((bitField & 8) == 8) {
                    total += a.a.b.a.d.c(4, expiry);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getToken() {
            return token;
        }

        public final boolean hasHost() {
            return (bitField & 2) == 2;
        }

        public final Endpoints getHost() {
            return host;
        }

        public final boolean hasTimestamp() {
            return (bitField & 4) == 4;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasExpiry() {
            return (bitField & 8) == 8;
        }

        public final long getExpiry() {
            return expiry;
        }

        /**
         * Memoized check that does not inspect host; it returns true every time.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long token;
            private long timestamp;
            private long expiry;
            /**
             * Starts at Endpoints' default so a builder with host unset still builds a non-null
             * host.
             */
            private Endpoints host = Endpoints.getDefaultInstance();

            private Builder() {}

            /**
             * Tags 8, 18, 24 and 32 fill token, host, timestamp and expiry; the registry is handed
             * on only for host, and the loop stops on a zero tag or a tag input.b refuses.
             */
            private Builder readFrom(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            token = input.c();
                            continue;
                        case 18:
                            {
                                // When host is already set, it seeds the new builder before
                                // input.a is called, so what setHost stores starts from the
                                // earlier host instead of an empty one.
                                Endpoints.Builder hostBuilder = Endpoints.newBuilder();
                                if ((bitField & 2) == 2) {
                                    hostBuilder.mergeFrom(host);
                                }
                                input.a(hostBuilder, registry);
                                // Goes through setHost, which stores the value and sets bit 2;
                                // buildPartial returns a new object, so the null check there does
                                // not fire.
                                setHost(hostBuilder.buildPartial());
                                continue;
                            }
                        case 24:
                            bitField |= 4;
                            timestamp = input.c();
                            continue;
                        case 32:
                            bitField |= 8;
                            expiry = input.b();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copy without validation; host is shared by reference with the new builder.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

            public final Builder setToken(long value) {
                bitField |= 1;
                token = value;
                return this;
            }

            /**
             * Takes each field other has; scalars overwrite, while host is combined with this
             * builder's host when one is already set.
             */
            public final Builder mergeFrom(Session other) {
                if (other != Session.getDefaultInstance()) {
                    if (other.hasToken()) {
                        setToken(other.getToken());
                    }
                    if (other.hasHost()) {
                        Endpoints otherHost = other.getHost();
                        // A host already set to something other than the default is merged field
                        // by field. Example: this builder's host has host and alias set, other's
                        // has only alias; the result keeps this builder's host value and takes
                        // other's alias.
                        if ((bitField & 2) == 2 && host != Endpoints.getDefaultInstance()) {
                            host = Endpoints.newBuilder(host).mergeFrom(otherHost).buildPartial();
                        } else {
                            // When this builder has no host of its own, other's instance is taken
                            // by reference.
                            host = otherHost;
                        }
                        bitField |= 2;
                    }
                    if (other.hasTimestamp()) {
                        long otherTimestamp = other.getTimestamp();
                        bitField |= 4;
                        timestamp = otherTimestamp;
                    }
                    if (other.hasExpiry()) {
                        long otherExpiry = other.getExpiry();
                        bitField |= 8;
                        expiry = otherExpiry;
                    }
                }
                return this;
            }

            /**
             * Null is rejected with NullPointerException before anything changes; otherwise the
             * value replaces host outright, with no merging.
             */
            public final Builder setHost(Endpoints value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                host = value;
                bitField |= 2;
                return this;
            }

            /**
             * buildPartial plus isValid; the check returns true, so a.a.b.a.i is never thrown.
             */
            public final Session build() {
                Session result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

            /**
             * For builder bitField 0xA (host and expiry), bits goes to 0, then 2, and the final
             * step adds 8, giving 0xA.
             */
            public final Session buildPartial() {
                int bits = 1;
                Session result = new Session('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.token = token;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                result.host = host;
                if ((fromBits & 4) == 4) {
                    bits |= 4;
                }
                result.timestamp = timestamp;
                int finalBits = (fromBits & 8) == 8 ? bits | 8 : bits;
                result.expiry = expiry;
                result.bitField = finalBits;
                return result;
            }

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
     * Four optional fields: sequence (long, number 1, bit 1), state (nested Endpoints, number 2,
     * bit 2), timestamp (long, number 3, bit 4) and stateHash (long, number 4, bit 8), handled
     * like Session's fields, with state combined the way Session combines host.
     */
    public static final class Checkpoint extends a.a.b.a.f {
        private static final Checkpoint DEFAULT_INSTANCE = new Checkpoint((byte) 0);
        private int bitField;
        private long sequence;
        /**
         * Nested message, never null: the default instance and fresh builders hold Endpoints'
         * default.
         */
        private Endpoints state;
        private long timestamp;
        private long stateHash;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            DEFAULT_INSTANCE.sequence = 0L;
            DEFAULT_INSTANCE.state = Endpoints.getDefaultInstance();
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.stateHash = 0L;
        }

        private Checkpoint() {
            super((byte) 0);
        }

        private Checkpoint(byte marker) {}

        Checkpoint(char marker) {
            this();
        }

        public static Builder newBuilder(Checkpoint prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Checkpoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes present fields in number order; state goes through output.a as a nested
         * Endpoints.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.b(1, sequence);
            }
            if ((bitField & 2) == 2) {
                output.a(2, state);
            }
            if ((bitField & 4) == 4) {
                output.b(3, timestamp);
            }
            if ((bitField & 8) == 8) {
                output.a(4, stateHash);
            }
        }

        public final boolean hasSequence() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached sum of the present fields' terms, state's from a.a.b.a.d.b.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.d(1, sequence) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.b(2, state);
                }
                if ((bitField & 4) == 4) {
                    total += a.a.b.a.d.d(3, timestamp);
                }
                if ((bitField & 8) == 8) {
                    total += a.a.b.a.d.c(4, stateHash);
                }
                cachedSize = total;
            }
            return total;
        }

        public final long getSequence() {
            return sequence;
        }

        public final boolean hasState() {
            return (bitField & 2) == 2;
        }

        public final Endpoints getState() {
            return state;
        }

        public final boolean hasTimestamp() {
            return (bitField & 4) == 4;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        /**
         * Presence test for stateHash, bit 8.
         */
        public final boolean hasHash() {
            return (bitField & 8) == 8;
        }

        public final long getStateHash() {
            return stateHash;
        }

        /**
         * Memoized check that does not inspect state; it returns true every time.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte current = initializedState;
            if (current != -1) {
                if (current != 1) {
                    valid = false;
                }
            } else {
                initializedState = 1;
            }
            return valid;
        }

        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private long sequence;
            private long timestamp;
            private long stateHash;
            private Endpoints state = Endpoints.getDefaultInstance();

            private Builder() {}

            /**
             * Tags 8, 18, 24 and 32 fill sequence, state, timestamp and stateHash; only the state
             * case uses the registry.
             */
            private Builder readFrom(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField |= 1;
                            sequence = input.c();
                            continue;
                        case 18:
                            {
                                // A second state entry starts from the earlier state when bit 2 is
                                // set, so fields it lacks are not lost.
                                Endpoints.Builder stateBuilder = Endpoints.newBuilder();
                                if ((bitField & 2) == 2) {
                                    stateBuilder.mergeFrom(state);
                                }
                                input.a(stateBuilder, registry);
                                setState(stateBuilder.buildPartial());
                                continue;
                            }
                        case 24:
                            bitField |= 4;
                            timestamp = input.c();
                            continue;
                        case 32:
                            bitField |= 8;
                            stateHash = input.b();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copy without validation; state is shared by reference with the new builder.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

            public final Builder setSequence(long value) {
                bitField |= 1;
                sequence = value;
                return this;
            }

            /**
             * Rejects null before any change; otherwise stores state and sets bit 2, replacing
             * rather than merging.
             */
            public final Builder setState(Endpoints value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                state = value;
                bitField |= 2;
                return this;
            }

            /**
             * Overwrites the scalar fields other has and combines state when this builder already
             * holds a non-default one.
             */
            public final Builder mergeFrom(Checkpoint other) {
                if (other != Checkpoint.getDefaultInstance()) {
                    if (other.hasSequence()) {
                        setSequence(other.getSequence());
                    }
                    if (other.hasState()) {
                        Endpoints otherState = other.getState();
                        // Merging goes through a temporary Endpoints builder seeded with the
                        // current state, so other's fields win and fields only the current state
                        // has survive.
                        if ((bitField & 2) == 2 && state != Endpoints.getDefaultInstance()) {
                            state = Endpoints.newBuilder(state).mergeFrom(otherState).buildPartial();
                        } else {
                            state = otherState;
                        }
                        bitField |= 2;
                    }
                    if (other.hasTimestamp()) {
                        long otherTimestamp = other.getTimestamp();
                        bitField |= 4;
                        timestamp = otherTimestamp;
                    }
                    if (other.hasHash()) {
                        long otherStateHash = other.getStateHash();
                        bitField |= 8;
                        stateHash = otherStateHash;
                    }
                }
                return this;
            }

            /**
             * buildPartial plus isValid; since the check returns true, the result always comes
             * back.
             */
            public final Checkpoint build() {
                Checkpoint result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input, registry);
            }

            /**
             * Presence bits carry straight across; for a builder bitField of 4 (timestamp only),
             * bits goes 0, stays 0, becomes 4, and ends at 4.
             */
            public final Checkpoint buildPartial() {
                int bits = 1;
                Checkpoint result = new Checkpoint('\0');
                int fromBits = bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.sequence = sequence;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                result.state = state;
                if ((fromBits & 4) == 4) {
                    bits |= 4;
                }
                result.timestamp = timestamp;
                int finalBits = (fromBits & 8) == 8 ? bits | 8 : bits;
                result.stateHash = stateHash;
                result.bitField = finalBits;
                return result;
            }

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
     * Three optional a.a.b.a.b_2 fields, host, endpoint and alias, under numbers 1 to 3 with
     * presence bits 1, 2 and 4. Item, Session and Checkpoint embed it, and their builders combine
     * two instances field by field through this builder.
     */
    public static final class Endpoints extends a.a.b.a.f {
        private static final Endpoints DEFAULT_INSTANCE = new Endpoints((byte) 0);
        private int bitField;
        private a.a.b.a.b_2 host;
        /**
         * Exposed through hasAddress and getAddress rather than accessors named after the field.
         */
        private a.a.b.a.b_2 endpoint;
        private a.a.b.a.b_2 alias;
        private byte initializedState = -1;
        private int cachedSize = -1;

        static {
            // All three reference fields need explicit defaults; unset, they read as a.a.b.a.b_2.a
            // instead of null.
            DEFAULT_INSTANCE.host = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.endpoint = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.alias = a.a.b.a.b_2.a;
        }

        private Endpoints() {
            super((byte) 0);
        }

        private Endpoints(byte marker) {}

        Endpoints(char marker) {
            this();
        }

        public static Builder newBuilder(Endpoints prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Endpoints getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Passes host, endpoint and alias in that order, each only when its bit is set.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((bitField & 1) == 1) {
                output.a(1, host);
            }
            if ((bitField & 2) == 2) {
                output.a(2, endpoint);
            }
            if ((bitField & 4) == 4) {
                output.a(3, alias);
            }
        }

        public final boolean hasHost() {
            return (bitField & 1) == 1;
        }

        /**
         * Cached sum of a.a.b.a.d.b terms for the present fields; with only alias set, only the
         * number 3 term is counted.
         */
        @Override
        public final int c() {
            int total = cachedSize;
            if (total == -1) {
                total = 0;
                if ((bitField & 1) == 1) {
                    total = a.a.b.a.d.b(1, host) + 0;
                }
                if ((bitField & 2) == 2) {
                    total += a.a.b.a.d.b(2, endpoint);
                }
                if ((bitField & 4) == 4) {
                    total += a.a.b.a.d.b(3, alias);
                }
                cachedSize = total;
            }
            return total;
        }

        public final a.a.b.a.b_2 getHost() {
            return host;
        }

        /**
         * Presence test for the endpoint field, bit 2.
         */
        public final boolean hasAddress() {
            return (bitField & 2) == 2;
        }

        public final a.a.b.a.b_2 getAddress() {
            return endpoint;
        }

        public final boolean hasAlias() {
            return (bitField & 4) == 4;
        }

        public final a.a.b.a.b_2 getAlias() {
            return alias;
        }

        /**
         * Memoized check; it stores 1 on first use and returns true every time.
         */
        public final boolean isValid() {
            boolean valid = true;
            byte state = initializedState;
            if (state != -1) {
                if (state != 1) {
                    valid = false;
                }
            } else {
                initializedState = 1;
            }
            return valid;
        }

        /**
         * Builder whose three fields start at a.a.b.a.b_2.a, so a fresh build never holds null.
         */
        public static final class Builder extends a.a.b.a.f.a_2 {
            private int bitField;
            private a.a.b.a.b_2 host = a.a.b.a.b_2.a;
            private a.a.b.a.b_2 endpoint = a.a.b.a.b_2.a;
            private a.a.b.a.b_2 alias = a.a.b.a.b_2.a;

            private Builder() {}

            /**
             * Tags 10, 18 and 26 fill host, endpoint and alias; a repeat replaces the earlier
             * value, so when a seeded builder is read into, fields present in the input win and
             * the rest are kept.
             */
            private Builder readFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 10:
                            bitField |= 1;
                            host = input.e();
                            continue;
                        case 18:
                            bitField |= 2;
                            endpoint = input.e();
                            continue;
                        case 26:
                            bitField |= 4;
                            alias = input.e();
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

            static Builder create() {
                return new Builder();
            }

            /**
             * Copy without validation, through buildPartial into a new builder.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * Null throws NullPointerException before the bit is set; mergeFrom calls this for
             * host.
             */
            public final Builder setHost(a.a.b.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 1;
                host = value;
                return this;
            }

            /**
             * Same null rule as setHost, for alias and bit 4.
             */
            public final Builder setAlias(a.a.b.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 4;
                alias = value;
                return this;
            }

            /**
             * Overwrites each field other has set and keeps the rest; Session and Checkpoint rely
             * on this to combine two Endpoints.
             */
            public final Builder mergeFrom(Endpoints other) {
                if (other != Endpoints.getDefaultInstance()) {
                    if (other.hasHost()) {
                        setHost(other.getHost());
                    }
                    if (other.hasAddress()) {
                        a.a.b.a.b_2 address = other.getAddress();
                        // endpoint has no setter, so its null check and bit are written out here.
                        if (address == null) {
                            throw new NullPointerException();
                        }
                        bitField |= 2;
                        endpoint = address;
                    }
                    if (other.hasAlias()) {
                        a.a.b.a.b_2 otherAlias = other.getAlias();
                        if (otherAlias == null) {
                            throw new NullPointerException();
                        }
                        bitField |= 4;
                        alias = otherAlias;
                    }
                }
                return this;
            }

            /**
             * buildPartial plus isValid; the check returns true, so a.a.b.a.i is never thrown.
             */
            public final Endpoints build() {
                Endpoints result = buildPartial();
                if (!result.isValid()) {
                    throw new a.a.b.a.i();
                }
                return result;
            }

            @Override
            public final a.a.b.a.h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return readFrom(input);
            }

            /**
             * For a builder bitField of 5 (host and alias), bits stays 1, skips 2, and the last
             * step adds 4, giving 5.
             */
            public final Endpoints buildPartial() {
                int bits = 1;
                Endpoints result = new Endpoints('\0');
                int fromBits = this.bitField;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                result.host = host;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                result.endpoint = endpoint;
                int finalBits = (fromBits & 4) == 4 ? bits | 4 : bits;
                result.alias = alias;
                result.bitField = finalBits;
                return result;
            }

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
