/*
 * Defines five immutable message types, each with a nested builder that is the only code assigning
 * a built message's fields after construction. Callers fill a builder through setters, mergeFrom
 * or a stream read, then call build() or buildPartial() to get the message. Each scalar field has
 * a presence bit in bitField0_, and a message writes through a(output) and sizes itself through
 * c() only the fields whose bit is set, caching the size after the first call. Stream reads switch
 * on tag values equal to field number times eight plus a type code, so 8 is field 1, 18 is field
 * 2, 26 is field 3, 32 is field 4 and 42 is field 5. LongArrayMessage and LongListMessage have the
 * same code and share their repeated long list with their builders copy-on-write.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own, only the nested message classes.
 */
public final class ImMessages {

	/**
	 * A single optional long at field 1, with bit 0x1 of bitField0_ recording whether it was set.
	 * A timestamp explicitly set to 0 is still written, while an unset one writes nothing.
	 */
	public static final class TimestampMessage extends a.a.b.a.f {
		/**
		 * Built through the byte constructor, and its bitField0_ stays 0, so hasTimestamp() is
		 * false and mergeFrom treats it as having nothing to copy.
		 */
		private static final TimestampMessage defaultInstance = new TimestampMessage((byte) 0);
		private int bitField0_;
		private long timestamp_;
		/**
		 * -1 means not yet computed; isInitialized() only ever stores 1 here.
		 */
		private byte memoizedIsInitialized = -1;
		/**
		 * -1 means c() has not run yet. Caching is valid because fields are assigned only in
		 * buildPartial and the static block, both before the message is handed out.
		 */
		private int memoizedSerializedSize = -1;

		static {
			defaultInstance.timestamp_ = 0L;
		}

		/**
		 * Reached through the char constructor, which buildPartial uses.
		 */
		private TimestampMessage() {
			super((byte) 0);
		}

		/**
		 * Used only for defaultInstance; it calls the implicit super() rather than super((byte)
		 * 0).
		 */
		private TimestampMessage(byte noInit) {
		}

		/**
		 * The char argument only selects this overload; buildPartial passes '\0'.
		 */
		TimestampMessage(char fromBuilder) {
			this();
		}

		/**
		 * Starts a fresh builder and copies every field the prototype marks present.
		 */
		public static TimestampBuilder newBuilder(TimestampMessage prototype) {
			return TimestampBuilder.create().mergeFrom(prototype);
		}

		public static TimestampMessage getDefaultInstance() {
			return defaultInstance;
		}

		public static TimestampBuilder newBuilder() {
			return TimestampBuilder.create();
		}

		@Override
		public final void a(a.a.b.a.d output) throws IOException {
			// Called first so that memoizedSerializedSize is filled; the returned size is not used
			// here.
			c();
			if ((this.bitField0_ & 0x1) == 1)
				output.b(1, this.timestamp_);
		}

		public final boolean hasTimestamp() {
			return (this.bitField0_ & 1) == 1;
		}

		@Override
		public final int c() {
			// Returns the cached size when one exists. A computed size of 0, for an unset
			// timestamp, is cached too, since only -1 means not computed.
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			if ((0x1 & this.bitField0_) == 1)
				size = a.a.b.a.d.d(1, this.timestamp_) + 0;
			this.memoizedSerializedSize = size;
			return size;
		}

		public final long getTimestamp() {
			return this.timestamp_;
		}

		/**
		 * The first call stores 1 and returns true. Nothing stores any other value, so every later
		 * call also returns true.
		 */
		public final boolean isInitialized() {
			byte b = this.memoizedIsInitialized;
			if (b == -1) {
				this.memoizedIsInitialized = 1;
				return true;
			}
			return b == 1;
		}

		/**
		 * Holds its own copy of the field and presence bit. buildPartial copies them into a new
		 * message, so setter calls made afterwards do not change messages already built.
		 */
		public static final class TimestampBuilder extends a.a.b.a.f.a_2 {
			private int bitField0_;
			private long timestamp_;

			private TimestampBuilder() {
			}

			// Reads tags until the end marker (0) or an unknown tag that cannot be skipped.
			private TimestampBuilder mergeFromStream(a.a.b.a.c input)
					throws IOException {
				// Inside the switch, break only leaves the switch and falls to return this, while
				// continue reads the next tag. So tag 0, or a tag that input.b rejects, ends the
				// read and keeps every field read so far.
				while (true) {
					int tag = input.a();
					switch (tag) {
						case 0:
							break;
						case 8:
							// Tag 8 is 1*8+0, field 1. The bit is set even when the value read is
							// 0, so presence survives a write and read round trip.
							this.bitField0_ = (0x1 | this.bitField0_);
							this.timestamp_ = input.c();
							continue;
						default:
							// Any other tag is passed to input.b. A true result continues with the
							// next tag; this builder has no field for that tag, so nothing of it
							// is stored here.
							if (!input.b(tag))
								break;
							continue;
					}
					return this;
				}
			}

			private static TimestampBuilder create() {
				return new TimestampBuilder();
			}

			/**
			 * Goes through buildPartial and then mergeFrom, so the new builder has the same value
			 * and presence bit. An unset field stays unset because mergeFrom copies only present
			 * fields.
			 */
			private TimestampBuilder copy() {
				TimestampBuilder builder = new TimestampBuilder();
				return builder.mergeFrom(buildPartial());
			}

			/**
			 * The extension registry is ignored, and this method and b() run the same
			 * mergeFromStream. Fields absent from the stream keep their current builder values.
			 */
			@Override
			public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input,
										   a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			public final TimestampBuilder setTimestamp(long timestamp) {
				this.bitField0_ = (0x1 | this.bitField0_);
				this.timestamp_ = timestamp;
				return this;
			}

			/**
			 * The identity check against the default instance skips the empty case. Any other
			 * message overwrites this builder's timestamp only if its own presence bit is set.
			 */
			public final TimestampBuilder mergeFrom(TimestampMessage other) {
				if ((other != TimestampMessage.getDefaultInstance()) &&
						(other.hasTimestamp()))
					setTimestamp(other.getTimestamp());
				return this;
			}

			/**
			 * Runs the isInitialized() check on the buildPartial result; that check returns true
			 * on every call in these messages.
			 */
			public final TimestampMessage build() {
				TimestampMessage result = buildPartial();
				if (!result.isInitialized())
					throw new i();
				return result;
			}

			@Override
			public final h.a_2 b(a.a.b.a.c input,
								 a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			/**
			 * Copies the value unconditionally but sets the result's bit only when the builder's
			 * bit is set. For example, builder bits 0 give a message whose timestamp_ holds the
			 * builder's value (0 by default), yet hasTimestamp() is false and a() writes nothing.
			 */
			public final TimestampMessage buildPartial() {
				TimestampMessage result = new TimestampMessage('\0');
				int fromBits = this.bitField0_;
				int toBits = 0;
				if ((fromBits & 0x1) == 1)
					toBits = 0 + 1;
				result.timestamp_ = this.timestamp_;
				result.bitField0_ = toBits;
				return result;
			}

			/**
			 * c(), clone() and d() all return an independent builder from copy().
			 */
			@Override
			public final a.a.b.a.f.a_2 c() {
				return copy();
			}

			/**
			 * Returns copy() and does not throw CloneNotSupportedException.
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
	 * Adds two byte-string fields to the timestamp at field 1: payload at field 2 (bit 0x2) and
	 * header at field 3 (bit 0x4), each with its own presence bit.
	 */
	public static final class TimestampedBytesMessage extends a.a.b.a.f {
		private static final TimestampedBytesMessage defaultInstance = new TimestampedBytesMessage((byte) 0);
		private int bitField0_;
		private long timestamp_;
		private a.a.b.a.b_2 payload_;
		private a.a.b.a.b_2 header_;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		static {
			// The byte fields start at b_2.a, the same value the builder constructor assigns, and
			// the presence bits stay 0.
			defaultInstance.timestamp_ = 0L;
			defaultInstance.payload_ = a.a.b.a.b_2.a;
			defaultInstance.header_ = a.a.b.a.b_2.a;
		}

		private TimestampedBytesMessage() {
			super((byte) 0);
		}

		private TimestampedBytesMessage(byte noInit) {
		}

		TimestampedBytesMessage(char fromBuilder) {
			this();
		}

		public static TimestampedBytesBuilder newBuilder(TimestampedBytesMessage prototype) {
			return TimestampedBytesBuilder.create().mergeFrom(prototype);
		}

		public static TimestampedBytesMessage getDefaultInstance() {
			return defaultInstance;
		}

		public static TimestampedBytesBuilder newBuilder() {
			return TimestampedBytesBuilder.create();
		}

		@Override
		public final void a(a.a.b.a.d output) throws IOException {
			c();
			// Writes fields in ascending field number, 1 then 2 then 3, each only when its bit is
			// set.
			if ((this.bitField0_ & 0x1) == 1)
				output.b(1, this.timestamp_);
			if ((this.bitField0_ & 0x2) == 2)
				output.a(2, this.payload_);
			if ((this.bitField0_ & 0x4) == 4)
				output.a(3, this.header_);
		}

		public final boolean hasTimestamp() {
			return (this.bitField0_ & 1) == 1;
		}

		@Override
		public final int c() {
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			// Adds only the present fields. For example, bits 0x6 skip the timestamp term and add
			// just the field 2 and field 3 sizes.
			if ((0x1 & this.bitField0_) == 1)
				size = a.a.b.a.d.d(1, this.timestamp_) + 0;
			if ((0x2 & this.bitField0_) == 2)
				size += a.a.b.a.d.b(2, this.payload_);
			if ((0x4 & this.bitField0_) == 4)
				size += a.a.b.a.d.b(3, this.header_);
			this.memoizedSerializedSize = size;
			return size;
		}

		public final long getTimestamp() {
			return this.timestamp_;
		}

		public final boolean hasPayload() {
			return (this.bitField0_ & 2) == 2;
		}

		public final a.a.b.a.b_2 getPayload() {
			return this.payload_;
		}

		public final boolean hasHeader() {
			return (this.bitField0_ & 4) == 4;
		}

		public final a.a.b.a.b_2 getHeader() {
			return this.header_;
		}

		public final boolean isInitialized() {
			byte b = this.memoizedIsInitialized;
			if (b == -1) {
				this.memoizedIsInitialized = 1;
				return true;
			}
			return b == 1;
		}

		/**
		 * Keeps its own presence bits. They are translated into the message's bits by buildPartial
		 * and read back from a message by mergeFrom.
		 */
		public static final class TimestampedBytesBuilder extends a.a.b.a.f.a_2 {
			private int bitField0_;
			private long timestamp_;
			private a.a.b.a.b_2 payload_;
			private a.a.b.a.b_2 header_;

			/**
			 * Both byte fields start at b_2.a, so a message built with an unset field holds the
			 * same value as the default instance.
			 */
			private TimestampedBytesBuilder() {
				this.payload_ = a.a.b.a.b_2.a;
				this.header_ = a.a.b.a.b_2.a;
			}

			// Reads tags until the end marker (0) or an unknown tag that cannot be skipped.
			private TimestampedBytesBuilder mergeFromStream(a.a.b.a.c input)
					throws IOException {
				while (true) {
					int tag = input.a();
					switch (tag) {
						case 0:
							break;
						case 8:
							this.bitField0_ = (0x1 | this.bitField0_);
							this.timestamp_ = input.c();
							continue;
						// Tag 18 is 2*8+2 (field 2) and tag 26 is 3*8+2 (field 3). A repeated tag
						// overwrites the earlier value instead of appending.
						case 18:
							this.bitField0_ = (0x2 | this.bitField0_);
							this.payload_ = input.e();
							continue;
						case 26:
							this.bitField0_ = (0x4 | this.bitField0_);
							this.header_ = input.e();
							continue;
						default:
							if (!input.b(tag))
								break;
							continue;
					}
					return this;
				}
			}

			private static TimestampedBytesBuilder create() {
				return new TimestampedBytesBuilder();
			}

			private TimestampedBytesBuilder copy() {
				TimestampedBytesBuilder builder = new TimestampedBytesBuilder();
				return builder.mergeFrom(buildPartial());
			}

			@Override
			public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input,
										   a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			public final TimestampedBytesBuilder setTimestamp(long timestamp) {
				this.bitField0_ = (0x1 | this.bitField0_);
				this.timestamp_ = timestamp;
				return this;
			}

			/**
			 * Throws NullPointerException on null before touching any state, so a failed call
			 * leaves the bit and the value unchanged.
			 */
			public final TimestampedBytesBuilder setPayload(a.a.b.a.b_2 payload) {
				if (payload == null)
					throw new NullPointerException();
				this.bitField0_ = (0x2 | this.bitField0_);
				this.payload_ = payload;
				return this;
			}

			/**
			 * Each present field of other overwrites this builder's value through its setter.
			 * Fields that other lacks keep this builder's values.
			 */
			public final TimestampedBytesBuilder mergeFrom(TimestampedBytesMessage other) {
				if (other != TimestampedBytesMessage.getDefaultInstance()) {
					if (other.hasTimestamp())
						setTimestamp(other.getTimestamp());
					if (other.hasPayload())
						setPayload(other.getPayload());
					if (other.hasHeader())
						setHeader(other.getHeader());
				}
				return this;
			}

			public final TimestampedBytesMessage build() {
				TimestampedBytesMessage result = buildPartial();
				if (!result.isInitialized())
					throw new i();
				return result;
			}

			@Override
			public final h.a_2 b(a.a.b.a.c input,
								 a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			/**
			 * Rejects null the same way setPayload does, before the bit is set.
			 */
			public final TimestampedBytesBuilder setHeader(a.a.b.a.b_2 header) {
				if (header == null)
					throw new NullPointerException();
				this.bitField0_ = (0x4 | this.bitField0_);
				this.header_ = header;
				return this;
			}

			/**
			 * Translates the bits one at a time. For example, builder bits 0x5 give result bits 5:
			 * hasTimestamp and hasHeader are true and hasPayload is false, while payload_ is still
			 * assigned but not written.
			 */
			public final TimestampedBytesMessage buildPartial() {
				TimestampedBytesMessage result = new TimestampedBytesMessage('\0');
				int fromBits = this.bitField0_;
				int toBits = 0;
				if ((fromBits & 0x1) == 1)
					toBits = 0 + 1;
				result.timestamp_ = this.timestamp_;
				if ((fromBits & 0x2) == 2)
					toBits |= 2;
				result.payload_ = this.payload_;
				if ((fromBits & 0x4) == 4)
					toBits |= 4;
				result.header_ = this.header_;
				result.bitField0_ = toBits;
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
	 * A repeated long at field 1 with no presence bits. An empty list writes nothing and sizes to
	 * 0.
	 */
	public static final class LongArrayMessage extends a.a.b.a.f {
		private static final LongArrayMessage defaultInstance = new LongArrayMessage((byte) 0);
		/**
		 * Holds the list handed over by buildPartial, either wrapped unmodifiable there or shared
		 * from a merged message.
		 */
		private List<Long> values_;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		static {
			defaultInstance.values_ = Collections.emptyList();
		}

		private LongArrayMessage() {
			super((byte) 0);
		}

		private LongArrayMessage(byte noInit) {
		}

		LongArrayMessage(char fromBuilder) {
			this();
		}

		public static LongArrayBuilder newBuilder(LongArrayMessage prototype) {
			return LongArrayBuilder.create().mergeFrom(prototype);
		}

		public static LongArrayMessage getDefaultInstance() {
			return defaultInstance;
		}

		public static LongArrayBuilder newBuilder() {
			return LongArrayBuilder.create();
		}

		@Override
		public final void a(a.a.b.a.d output) throws IOException {
			c();
			// Makes one output call per element, matching the per-element tag byte counted in c().
			for (int i = 0; i < this.values_.size(); i++)
				output.b(1, this.values_.get(i).longValue());
		}

		/**
		 * Stores 1 on the first call and returns true, as in the other messages.
		 */
		public final boolean isInitialized() {
			byte b = this.memoizedIsInitialized;
			if (b == -1) {
				this.memoizedIsInitialized = 1;
				return true;
			}
			return b == 1;
		}

		@Override
		public final int c() {
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;
			// For example, three values whose d.a sizes are 1, 2 and 1 give dataSize 4, and size
			// is 4 + 3 = 7.
			int dataSize = 0;
			for (int k = 0; k < this.values_.size(); k++)
				dataSize += a.a.b.a.d.a(this.values_.get(k).longValue());
			// one tag byte per element
			size = dataSize + 0 + 1 * this.values_.size();
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Bit 0x1 of bitField0_ means values_ is an ArrayList this builder created and may change.
		 * When the bit is clear, values_ may be the empty list, an unmodifiable list from
		 * buildPartial or a list shared with a message, and it must be copied before any add.
		 */
		public static final class LongArrayBuilder extends a.a.b.a.f.a_2 {
			private int bitField0_;
			private List<Long> values_;

			/**
			 * Collections.emptyList() cannot be added to; the bit is clear, so the first add
			 * copies it into an ArrayList.
			 */
			private LongArrayBuilder() {
				this.values_ = Collections.emptyList();
			}

			// Accepts field 1 both unpacked (tag 8) and packed (tag 10).
			private LongArrayBuilder mergeFromStream(a.a.b.a.c input)
					throws IOException {
				while (true) {
					int tag = input.a();
					switch (tag) {
						case 0:
							break;
						case 8:
							ensureValuesMutable();
							this.values_.add(Long.valueOf(input.c()));
							continue;
						case 10: {
							// The value returned by input.c(input.g()) is kept as oldLimit, values
							// are read while input.h() is positive, and oldLimit is passed to
							// input.d afterwards, so the two calls bracket the packed run.
							int oldLimit = input.c(input.g());
							while (input.h() > 0) {
								long value = input.c();
								// Runs once per element but copies at most once, on the first add
								// while bit 0x1 is clear. A packed run with no values never
								// copies.
								ensureValuesMutable();
								this.values_.add(Long.valueOf(value));
							}
							input.d(oldLimit);
							continue;
						}
						default:
							if (!input.b(tag))
								break;
							continue;
					}
					return this;
				}
			}

			private static LongArrayBuilder create() {
				return new LongArrayBuilder();
			}

			/**
			 * buildPartial first wraps this builder's list and clears its bit. The new, empty
			 * builder then adopts that same list in mergeFrom, so both builders copy before their
			 * next add and neither sees the other's changes.
			 */
			private LongArrayBuilder copy() {
				LongArrayBuilder builder = new LongArrayBuilder();
				return builder.mergeFrom(buildPartial());
			}

			/**
			 * Copies values_ into a new ArrayList and sets the bit. For example, bits 0 cause a
			 * copy and become 1, and a second call sees 1 and does nothing until mergeFrom or
			 * buildPartial clears the bit again.
			 */
			private void ensureValuesMutable() {
				if ((0x1 & this.bitField0_) != 1) {
					this.values_ = new ArrayList<>(this.values_);
					this.bitField0_ = (0x1 | this.bitField0_);
				}
			}

			@Override
			public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input,
										   a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			/**
			 * Appends other's values after this builder's. If this builder is empty, it takes
			 * other's list itself and clears bit 0x1 (x & -2 clears only bit 0, so 1 & -2 = 0); a
			 * later add then copies first, and other's list is never changed through this builder.
			 * A default or empty other leaves the builder untouched.
			 */
			public final LongArrayBuilder mergeFrom(LongArrayMessage other) {
				if ((other != LongArrayMessage.getDefaultInstance()) &&
						(!other.values_.isEmpty()))
					if (!this.values_.isEmpty()) {
						ensureValuesMutable();
						this.values_.addAll(other.values_);
					} else {
						this.values_ = other.values_;
						this.bitField0_ &= -2;
					}
				return this;
			}

			public final LongArrayBuilder addAllValues(Iterable<? extends Long> values) {
				// values_ must be an owned ArrayList before it is passed, with the iterable, to
				// the inherited static a.
				ensureValuesMutable();
				a.a.b.a.f.a_2.a(values, this.values_);
				return this;
			}

			public final LongArrayMessage build() {
				LongArrayMessage result = buildPartial();
				if (!result.isInitialized())
					throw new i();
				return result;
			}

			@Override
			public final h.a_2 b(a.a.b.a.c input,
								 a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			/**
			 * Wraps an owned list with Collections.unmodifiableList and clears the bit, so message
			 * and builder share one read-only view. The next builder add copies it, leaving the
			 * message unchanged. Two buildPartial calls with no add between them return messages
			 * sharing the same list.
			 */
			public final LongArrayMessage buildPartial() {
				LongArrayMessage result = new LongArrayMessage('\0');
				if ((0x1 & this.bitField0_) == 1) {
					this.values_ = Collections.unmodifiableList(this.values_);
					this.bitField0_ &= -2;
				}
				result.values_ = this.values_;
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
	 * Has the same code as LongArrayMessage: a repeated long at field 1, shared copy-on-write
	 * between message and builder.
	 */
	public static final class LongListMessage extends a.a.b.a.f {
		private static final LongListMessage defaultInstance = new LongListMessage((byte) 0);
		private List<Long> values_;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		static {
			defaultInstance.values_ = Collections.emptyList();
		}

		private LongListMessage() {
			super((byte) 0);
		}

		private LongListMessage(byte noInit) {
		}

		LongListMessage(char fromBuilder) {
			this();
		}

		public static LongListBuilder newBuilder(LongListMessage prototype) {
			return LongListBuilder.create().mergeFrom(prototype);
		}

		public static LongListMessage getDefaultInstance() {
			return defaultInstance;
		}

		public static LongListBuilder newBuilder() {
			return LongListBuilder.create();
		}

		@Override
		public final void a(a.a.b.a.d output) throws IOException {
			c();
			for (int i = 0; i < this.values_.size(); i++)
				output.b(1, this.values_.get(i).longValue());
		}

		public final boolean isInitialized() {
			byte b = this.memoizedIsInitialized;
			if (b == -1) {
				this.memoizedIsInitialized = 1;
				return true;
			}
			return b == 1;
		}

		@Override
		public final int c() {
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;
			int dataSize = 0;
			for (int k = 0; k < this.values_.size(); k++)
				dataSize += a.a.b.a.d.a(this.values_.get(k).longValue());
			// one tag byte per element
			size = dataSize + 0 + 1 * this.values_.size();
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Bit 0x1 marks an owned, writable values_. When it is clear, the list must not be changed
		 * in place because it may belong to a built message.
		 */
		public static final class LongListBuilder extends a.a.b.a.f.a_2 {
			private int bitField0_;
			private List<Long> values_;

			private LongListBuilder() {
				this.values_ = Collections.emptyList();
			}

			// Accepts field 1 both unpacked (tag 8) and packed (tag 10).
			private LongListBuilder mergeFromStream(a.a.b.a.c input)
					throws IOException {
				while (true) {
					int tag = input.a();
					switch (tag) {
						case 0:
							break;
						case 8:
							ensureValuesMutable();
							// Tag 8 is field 1 sent one value per tag; each value is appended, so
							// order matches arrival order.
							this.values_.add(Long.valueOf(input.c()));
							continue;
						case 10: {
							// Tag 10 is 1*8+2, field 1 in the packed form. Its values are appended
							// after any values already read from tag 8, and the two forms may
							// interleave.
							int oldLimit = input.c(input.g());
							while (input.h() > 0) {
								long value = input.c();
								ensureValuesMutable();
								this.values_.add(Long.valueOf(value));
							}
							input.d(oldLimit);
							continue;
						}
						default:
							if (!input.b(tag))
								break;
							continue;
					}
					return this;
				}
			}

			private static LongListBuilder create() {
				return new LongListBuilder();
			}

			private LongListBuilder copy() {
				LongListBuilder builder = new LongListBuilder();
				return builder.mergeFrom(buildPartial());
			}

			private void ensureValuesMutable() {
				if ((0x1 & this.bitField0_) != 1) {
					this.values_ = new ArrayList<>(this.values_);
					this.bitField0_ = (0x1 | this.bitField0_);
				}
			}

			@Override
			public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input,
										   a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			/**
			 * Adopting other's list is allowed only because the bit is cleared alongside it.
			 * Without that, the next add would modify the list held by message other.
			 */
			public final LongListBuilder mergeFrom(LongListMessage other) {
				if ((other != LongListMessage.getDefaultInstance()) &&
						(!other.values_.isEmpty()))
					if (!this.values_.isEmpty()) {
						ensureValuesMutable();
						this.values_.addAll(other.values_);
					} else {
						this.values_ = other.values_;
						this.bitField0_ &= -2;
					}
				return this;
			}

			public final LongListBuilder addAllValues(Iterable<? extends Long> values) {
				ensureValuesMutable();
				a.a.b.a.f.a_2.a(values, this.values_);
				return this;
			}

			public final LongListMessage build() {
				LongListMessage result = buildPartial();
				if (!result.isInitialized())
					throw new i();
				return result;
			}

			@Override
			public final h.a_2 b(a.a.b.a.c input,
								 a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			/**
			 * After this call the builder no longer owns its list, so any further add copies it
			 * first.
			 */
			public final LongListMessage buildPartial() {
				LongListMessage result = new LongListMessage('\0');
				if ((0x1 & this.bitField0_) == 1) {
					this.values_ = Collections.unmodifiableList(this.values_);
					this.bitField0_ &= -2;
				}
				result.values_ = this.values_;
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
	 * Extends the timestamped-bytes layout with an int count at field 4 (bit 0x8) and a third byte
	 * string, trailer, at field 5 (bit 0x10).
	 */
	public static final class ExtendedMessage extends a.a.b.a.f {
		private static final ExtendedMessage defaultInstance = new ExtendedMessage((byte) 0);
		private int bitField0_;
		private long timestamp_;
		private a.a.b.a.b_2 payload_;
		private a.a.b.a.b_2 header_;
		private int count_;
		private a.a.b.a.b_2 trailer_;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		static {
			defaultInstance.timestamp_ = 0L;
			defaultInstance.payload_ = a.a.b.a.b_2.a;
			defaultInstance.header_ = a.a.b.a.b_2.a;
			defaultInstance.count_ = 0;
			defaultInstance.trailer_ = a.a.b.a.b_2.a;
		}

		private ExtendedMessage() {
			super((byte) 0);
		}

		private ExtendedMessage(byte noInit) {
		}

		ExtendedMessage(char fromBuilder) {
			this();
		}

		public static ExtendedBuilder newBuilder(ExtendedMessage prototype) {
			return ExtendedBuilder.create().mergeFrom(prototype);
		}

		public static ExtendedMessage getDefaultInstance() {
			return defaultInstance;
		}

		public static ExtendedBuilder newBuilder() {
			return ExtendedBuilder.create();
		}

		@Override
		public final void a(a.a.b.a.d output) throws IOException {
			c();
			if ((this.bitField0_ & 0x1) == 1)
				output.b(1, this.timestamp_);
			if ((this.bitField0_ & 0x2) == 2)
				output.a(2, this.payload_);
			if ((this.bitField0_ & 0x4) == 4)
				output.a(3, this.header_);
			if ((this.bitField0_ & 0x8) == 8)
				output.a(4, this.count_);
			// 0x10 and 16 are the same bit, written in hex for the mask and in decimal for the
			// comparison; the same pairing is used for the other bits.
			if ((this.bitField0_ & 0x10) == 16)
				output.a(5, this.trailer_);
		}

		public final boolean hasTimestamp() {
			return (this.bitField0_ & 1) == 1;
		}

		@Override
		public final int c() {
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			if ((0x1 & this.bitField0_) == 1)
				size = a.a.b.a.d.d(1, this.timestamp_) + 0;
			if ((0x2 & this.bitField0_) == 2)
				size += a.a.b.a.d.b(2, this.payload_);
			if ((0x4 & this.bitField0_) == 4)
				size += a.a.b.a.d.b(3, this.header_);
			// For example, bits 0x18 add only the field 4 and field 5 terms, and bits 0 give a
			// size of 0.
			if ((0x8 & this.bitField0_) == 8)
				size += a.a.b.a.d.c(4, this.count_);
			if ((0x10 & this.bitField0_) == 16)
				size += a.a.b.a.d.b(5, this.trailer_);
			this.memoizedSerializedSize = size;
			return size;
		}

		public final long getTimestamp() {
			return this.timestamp_;
		}

		public final boolean hasPayload() {
			return (this.bitField0_ & 2) == 2;
		}

		public final a.a.b.a.b_2 getPayload() {
			return this.payload_;
		}

		public final boolean hasHeader() {
			return (this.bitField0_ & 4) == 4;
		}

		public final a.a.b.a.b_2 getHeader() {
			return this.header_;
		}

		public final boolean hasCount() {
			return (this.bitField0_ & 8) == 8;
		}

		public final int getCount() {
			return this.count_;
		}

		public final boolean hasTrailer() {
			return (this.bitField0_ & 0x10) == 16;
		}

		public final a.a.b.a.b_2 getTrailer() {
			return this.trailer_;
		}

		public final boolean isInitialized() {
			byte b = this.memoizedIsInitialized;
			if (b == -1) {
				this.memoizedIsInitialized = 1;
				return true;
			}
			return b == 1;
		}

		/**
		 * Declares count_ before the byte fields, unlike the message; buildPartial and mergeFrom
		 * copy field by field, so declaration order has no effect.
		 */
		public static final class ExtendedBuilder extends a.a.b.a.f.a_2 {
			private int bitField0_;
			private long timestamp_;
			private int count_;
			private a.a.b.a.b_2 payload_;
			private a.a.b.a.b_2 header_;
			private a.a.b.a.b_2 trailer_;

			private ExtendedBuilder() {
				this.payload_ = a.a.b.a.b_2.a;
				this.header_ = a.a.b.a.b_2.a;
				this.trailer_ = a.a.b.a.b_2.a;
			}

			// Reads tags until the end marker (0) or an unknown tag that cannot be skipped.
			private ExtendedBuilder mergeFromStream(a.a.b.a.c input)
					throws IOException {
				while (true) {
					int tag = input.a();
					switch (tag) {
						case 0:
							break;
						case 8:
							this.bitField0_ = (0x1 | this.bitField0_);
							this.timestamp_ = input.c();
							continue;
						case 18:
							this.bitField0_ = (0x2 | this.bitField0_);
							this.payload_ = input.e();
							continue;
						case 26:
							this.bitField0_ = (0x4 | this.bitField0_);
							this.header_ = input.e();
							continue;
						// Tag 32 is 4*8+0, read through input.d into count_; tag 42 is 5*8+2,
						// field 5, the trailer.
						case 32:
							this.bitField0_ = (0x8 | this.bitField0_);
							this.count_ = input.d();
							continue;
						case 42:
							this.bitField0_ = (0x10 | this.bitField0_);
							this.trailer_ = input.e();
							continue;
						default:
							if (!input.b(tag))
								break;
							continue;
					}
					return this;
				}
			}

			private static ExtendedBuilder create() {
				return new ExtendedBuilder();
			}

			private ExtendedBuilder copy() {
				ExtendedBuilder builder = new ExtendedBuilder();
				return builder.mergeFrom(buildPartial());
			}

			@Override
			public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input,
										   a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			/**
			 * Has no range check, so any int, including 0 and negatives, marks count present.
			 */
			public final ExtendedBuilder setCount(int count) {
				this.bitField0_ = (0x8 | this.bitField0_);
				this.count_ = count;
				return this;
			}

			public final ExtendedBuilder setTimestamp(long timestamp) {
				this.bitField0_ = (0x1 | this.bitField0_);
				this.timestamp_ = timestamp;
				return this;
			}

			public final ExtendedBuilder setPayload(a.a.b.a.b_2 payload) {
				if (payload == null)
					throw new NullPointerException();
				this.bitField0_ = (0x2 | this.bitField0_);
				this.payload_ = payload;
				return this;
			}

			/**
			 * Copies each of the five fields independently. For example, an other with only count
			 * and trailer set overwrites those two and leaves this builder's timestamp, payload
			 * and header as they were.
			 */
			public final ExtendedBuilder mergeFrom(ExtendedMessage other) {
				if (other != ExtendedMessage.getDefaultInstance()) {
					if (other.hasTimestamp())
						setTimestamp(other.getTimestamp());
					if (other.hasPayload())
						setPayload(other.getPayload());
					if (other.hasHeader())
						setHeader(other.getHeader());
					if (other.hasCount())
						setCount(other.getCount());
					if (other.hasTrailer())
						setTrailer(other.getTrailer());
				}
				return this;
			}

			public final ExtendedMessage build() {
				ExtendedMessage result = buildPartial();
				if (!result.isInitialized())
					throw new i();
				return result;
			}

			@Override
			public final h.a_2 b(a.a.b.a.c input,
								 a.a.b.a.e extensionRegistry)
					throws IOException {
				return mergeFromStream(input);
			}

			public final ExtendedBuilder setHeader(a.a.b.a.b_2 header) {
				if (header == null)
					throw new NullPointerException();
				this.bitField0_ = (0x4 | this.bitField0_);
				this.header_ = header;
				return this;
			}

			/**
			 * Translates all five bits the same way as the smaller builders; builder bits 0x1F
			 * give a message whose five has-methods all return true.
			 */
			public final ExtendedMessage buildPartial() {
				ExtendedMessage result = new ExtendedMessage('\0');
				int fromBits = this.bitField0_;
				int toBits = 0;
				if ((fromBits & 0x1) == 1)
					toBits = 0 + 1;
				result.timestamp_ = this.timestamp_;
				if ((fromBits & 0x2) == 2)
					toBits |= 2;
				result.payload_ = this.payload_;
				if ((fromBits & 0x4) == 4)
					toBits |= 4;
				result.header_ = this.header_;
				if ((fromBits & 0x8) == 8)
					toBits |= 8;
				result.count_ = this.count_;
				if ((fromBits & 0x10) == 16)
					toBits |= 16;
				result.trailer_ = this.trailer_;
				result.bitField0_ = toBits;
				return result;
			}

			@Override
			public final a.a.b.a.f.a_2 c() {
				return copy();
			}

			/**
			 * Rejects null before setting bit 0x10, so a failed call changes nothing.
			 */
			public final ExtendedBuilder setTrailer(a.a.b.a.b_2 trailer) {
				if (trailer == null)
					throw new NullPointerException();
				this.bitField0_ = (0x10 | this.bitField0_);
				this.trailer_ = trailer;
				return this;
			}

			/**
			 * Returns copy() like c() and d(), so the clone has separate state from this builder.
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
}
