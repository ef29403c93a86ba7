/*
 * Defines seven immutable message types, their builders and a shared default instance for each:
 * Wrapper, IdValue, LongValue, Record, Batch, Summary and Range. Each message keeps its fields and
 * a presence bit mask, and caches its encoded size. Each builder fills fields from a tag-driven
 * read loop or from another message, and then build() copies them into a new message. Values nest
 * as Wrapper→IdValue and Record→Batch→Summary→Range. Lists pass between builders and messages by
 * reference, and a builder copies a list before it next changes it.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProtos {
  /**
   * Wraps one optional IdValue in field 1. Instances come from WrapperBuilder.build() or the
   * static default, and build() sets their fields directly.
   */
  public static final class Wrapper extends a.a.b.a.f {

    private Wrapper() {
      super((byte) 0);
    }
    private Wrapper(byte noInit) {}
    Wrapper(char marker) {
      this();
    }

    /**
     * A single shared instance with no presence bits set and idValue_ pointing at IdValue's
     * default. Builder merges check for this exact reference and skip it.
     */
    private static final Wrapper defaultInstance;
    public static Wrapper getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 records whether idValue_ was set. The getters return idValue_ whether or not the bit
     * is set.
     */
    private int bitField;
    private IdValue idValue_ ;
    public boolean hasIdValue() { return ((bitField & 0x00000001) == 0x00000001); }
    public IdValue getIdValue() { return idValue_; }

    private byte memoizedIsInitialized = -1;

    /**
     * c() runs first so the cached size is filled before anything is written, and its result is
     * dropped here. Field 1 is written only when its presence bit is set, so an empty Wrapper
     * writes nothing.
     */
    @Override
    public final void a(a.a.b.a.d output)
                        throws java.io.IOException {
      c();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, idValue_);
      }
    }

    /**
     * -1 means not yet computed. The first c() call stores the sum, and later calls return it
     * unchanged, which relies on the fields not changing after build().
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Only present fields add to the size, so a message with no bits set has size 0.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += a.a.b.a.d
          .b(1, idValue_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Collects one Wrapper's field across parse and merge calls. The same builder can be built
     * more than once.
     */
    public static final class WrapperBuilder extends
        a.a.b.a.f.a_2 {

      private WrapperBuilder() {}

      private int bitField;

      /**
       * Starts at IdValue's default so mergeFrom can tell an untouched field from a real value by
       * reference.
       */
      private IdValue idValue_ = IdValue.getDefaultInstance();

      /**
       * Reads tags until 0 or until input.b(tag) returns false, and keeps what was read in either
       * case. Tag values follow the protocol buffer rule of field number shifted left three bits,
       * or-ed with wire type. 10 is field 1 with wire type 2.
       */
      private WrapperBuilder parseFrom(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            // A nested IdValue is read into a fresh sub-builder and then built. The presence bit
            // is set only after the read succeeds, so an exception leaves the old value in place.
            case 10: {
              IdValue.IdValueBuilder subBuilder = IdValue.newBuilder();
              // If field 1 already appeared, the sub-builder starts from the old value, so a
              // repeated occurrence merges rather than replaces. For example, an old value of 5
              // followed by an occurrence with no value keeps 5.
              if (((bitField & 0x00000001) == 0x00000001)) {
                subBuilder.mergeFrom(idValue_);
              }
              input.a(subBuilder, extensionRegistry);
              idValue_ = subBuilder.build();
              bitField |= 0x00000001;
              break;
            }
            // An unknown tag goes to input.b. A true result keeps the loop going, and a false one
            // returns the builder as it is.
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      /**
       * Snapshots the current fields through build() and merges them into a fresh builder. The
       * nested IdValue is shared by reference, which is harmless because messages have no setters.
       */
      private WrapperBuilder copy() {
        return new WrapperBuilder().mergeFrom(build());
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(
          a.a.b.a.c input,
          a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
      }

      /**
       * Returns at once when other is the default instance itself. Otherwise a present IdValue is
       * merged into an existing non-default one field by field, or it replaces the held reference.
       */
      public final WrapperBuilder mergeFrom(Wrapper other) {
        if (other == Wrapper.getDefaultInstance()) return this;
        if (other.hasIdValue()) {
          IdValue o = other.getIdValue();
          // Both conditions are needed. If the field is unset, or still holds the default, there
          // is nothing to merge into, so o is taken as is. For example, an existing value 3 merged
          // with an absent-valued o stays 3.
          if (((bitField & 0x00000001) == 0x00000001) &&
              idValue_ != IdValue.getDefaultInstance()) {
            idValue_ =
              IdValue.newBuilder(idValue_).mergeFrom(o).build();
          } else {
            idValue_ = o;
          }
          bitField |= 0x00000001;
        }
        return this;
      }

      /**
       * Copies the presence bit one-to-one and copies the value even when the bit is clear. The
       * builder keeps its state, so later changes affect only later builds.
       */
      public final Wrapper build() {
        Wrapper result = new Wrapper('\0');
        int from = bitField;
        int to = 0;
        if (((from & 0x00000001) == 0x00000001)) {
          to |= 0x00000001;
        }
        result.idValue_ = idValue_;
        result.bitField = to;
        return result;
      }

      @Override
      public final h.a_2 b(
          a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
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

    /**
     * Returns an empty builder whose idValue_ is IdValue's default.
     */
    public static WrapperBuilder newBuilder() {
      return new WrapperBuilder();
    }
    /**
     * Seeds a builder from prototype through mergeFrom. Passing the default instance gives an
     * empty builder.
     */
    public static WrapperBuilder newBuilder(Wrapper prototype) {
      return new WrapperBuilder().mergeFrom(prototype);
    }

    static {
      // Uses the byte constructor, which calls only the no-argument super constructor. Reading
      // IdValue.getDefaultInstance() here makes IdValue's own static block run first.
      defaultInstance = new Wrapper((byte) 0);
      defaultInstance.idValue_ = IdValue.getDefaultInstance();
    }
  }

  /**
   * Holds one optional long in field 1. It has no nested messages, so its builder never needs an
   * extension registry.
   */
  public static final class IdValue extends a.a.b.a.f {

    private IdValue() {
      super((byte) 0);
    }
    private IdValue(byte noInit) {}
    IdValue(char marker) {
      this();
    }

    private static final IdValue defaultInstance;
    public static IdValue getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 marks value_ as present. This keeps an explicit 0 apart from an unset field, even
     * though both read back as 0.
     */
    private int bitField;
    private long value_ ;
    public boolean hasValue() { return ((bitField & 0x00000001) == 0x00000001); }
    public long getValue() { return value_; }

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(a.a.b.a.d output)
                        throws java.io.IOException {
      c();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, value_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Adds the size of field 1 only when it is present. Otherwise the total is 0.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += a.a.b.a.d
          .c(1, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class IdValueBuilder extends
        a.a.b.a.f.a_2 {

      private IdValueBuilder() {}

      private int bitField;

      private long value_ ;

      /**
       * Tag 8 is field 1 with wire type 0. The loop ends on tag 0 or when input.b(tag) returns
       * false.
       */
      private IdValueBuilder parseFrom(a.a.b.a.c input) throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            case 8: {
              // The bit is set before the value is read, so if input.b() throws, the builder is
              // left with the bit set.
              bitField |= 0x00000001;
              value_ = input.b();
              break;
            }
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      private IdValueBuilder copy() {
        return new IdValueBuilder().mergeFrom(build());
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(
          a.a.b.a.c input,
          a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        // The registry argument is dropped because parseFrom reads only a scalar field.
        return parseFrom(input);
      }

      /**
       * Scalar merge: a present value in other overwrites this builder's value and bit. For
       * example, a builder holding 4 merged with an other holding 9 ends at 9, and with an other
       * that lacks the value it keeps 4.
       */
      public final IdValueBuilder mergeFrom(IdValue other) {
        if (other == IdValue.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long value = other.getValue();
          bitField |= 0x00000001;
          value_ = value;
        }
        return this;
      }

      /**
       * Produces a new IdValue with the same bit and value. value_ is copied even when unset,
       * which is 0 on a fresh builder.
       */
      public final IdValue build() {
        IdValue result = new IdValue('\0');
        int from = bitField;
        int to = 0;
        if (((from & 0x00000001) == 0x00000001)) {
          to |= 0x00000001;
        }
        result.value_ = value_;
        result.bitField = to;
        return result;
      }

      @Override
      public final h.a_2 b(
          a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input);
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

    public static IdValueBuilder newBuilder() {
      return new IdValueBuilder();
    }
    public static IdValueBuilder newBuilder(IdValue prototype) {
      return new IdValueBuilder().mergeFrom(prototype);
    }

    static {
      // The default holds 0 with no presence bit, so hasValue() is false on it.
      defaultInstance = new IdValue((byte) 0);
      defaultInstance.value_ = 0L;
    }
  }

  /**
   * Same layout and builder behaviour as IdValue: one optional long in field 1, bit 0x1 for
   * presence, and an overwrite-on-merge rule.
   */
  public static final class LongValue extends a.a.b.a.f {

    private LongValue() {
      super((byte) 0);
    }
    private LongValue(byte noInit) {}
    LongValue(char marker) {
      this();
    }

    private static final LongValue defaultInstance;
    public static LongValue getDefaultInstance() {
      return defaultInstance;
    }

    private int bitField;
    private long value_ ;
    public boolean hasValue() { return ((bitField & 0x00000001) == 0x00000001); }
    public long getValue() { return value_; }

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(a.a.b.a.d output)
                        throws java.io.IOException {
      c();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, value_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += a.a.b.a.d
          .c(1, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class LongValueBuilder extends
        a.a.b.a.f.a_2 {

      private LongValueBuilder() {}

      private int bitField;

      private long value_ ;

      /**
       * Tag 8 is field 1 with wire type 0. The loop ends on tag 0 or when input.b(tag) returns
       * false.
       */
      private LongValueBuilder parseFrom(a.a.b.a.c input) throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            case 8: {
              bitField |= 0x00000001;
              value_ = input.b();
              break;
            }
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      private LongValueBuilder copy() {
        return new LongValueBuilder().mergeFrom(build());
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(
          a.a.b.a.c input,
          a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input);
      }

      /**
       * When other has the value, it replaces this builder's value. A builder with 2 merged with
       * an other holding 11 ends with 11 and the bit set.
       */
      public final LongValueBuilder mergeFrom(LongValue other) {
        if (other == LongValue.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long value = other.getValue();
          bitField |= 0x00000001;
          value_ = value;
        }
        return this;
      }

      public final LongValue build() {
        LongValue result = new LongValue('\0');
        int from = bitField;
        int to = 0;
        if (((from & 0x00000001) == 0x00000001)) {
          to |= 0x00000001;
        }
        result.value_ = value_;
        result.bitField = to;
        return result;
      }

      @Override
      public final h.a_2 b(
          a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input);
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

    public static LongValueBuilder newBuilder() {
      return new LongValueBuilder();
    }
    public static LongValueBuilder newBuilder(LongValue prototype) {
      return new LongValueBuilder().mergeFrom(prototype);
    }

    static {
      defaultInstance = new LongValue((byte) 0);
      defaultInstance.value_ = 0L;
    }
  }

  /**
   * Holds an optional long (field 1), an optional int (field 2) and an optional Batch (field 3).
   */
  public static final class Record extends a.a.b.a.f {

    private Record() {
      super((byte) 0);
    }
    private Record(byte noInit) {}
    Record(char marker) {
      this();
    }

    private static final Record defaultInstance;
    public static Record getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 is longValue_, 0x2 is intValue_ and 0x4 is batch_. Each has* method tests only its
     * own bit.
     */
    private int bitField;
    private long longValue_ ;
    public boolean hasLongValue() { return ((bitField & 0x00000001) == 0x00000001); }
    public long getLongValue() { return longValue_; }

    private int intValue_ ;
    public boolean hasIntValue() { return ((bitField & 0x00000002) == 0x00000002); }
    public int getIntValue() { return intValue_; }

    private Batch batch_ ;
    public boolean hasBatch() { return ((bitField & 0x00000004) == 0x00000004); }
    public Batch getBatch() { return batch_; }

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(a.a.b.a.d output)
                        throws java.io.IOException {
      // Fields are written in ascending field-number order, each only when its bit is set. The
      // cached size is computed first.
      c();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, longValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.a(2, intValue_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.a(3, batch_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Sums the size of each present field. For example, with only bit 0x2 set, only field 2
      // counts.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += a.a.b.a.d
          .c(1, longValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += a.a.b.a.d
          .c(2, intValue_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += a.a.b.a.d
          .b(3, batch_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class RecordBuilder extends
        a.a.b.a.f.a_2 {

      private RecordBuilder() {}

      private int bitField;

      private long longValue_ ;

      private int intValue_ ;

      private Batch batch_ = Batch.getDefaultInstance();

      /**
       * Tags 8 and 16 are fields 1 and 2 with wire type 0, and tag 26 is field 3 with wire type 2.
       * Reading stops on tag 0 or when input.b(tag) returns false.
       */
      private RecordBuilder parseFrom(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            case 8: {
              // As elsewhere, the bit is set before the read, so a failing read leaves it set.
              bitField |= 0x00000001;
              longValue_ = input.b();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              intValue_ = input.d();
              break;
            }
            // A second occurrence of field 3 merges into the Batch already held, so its summaries
            // list grows rather than being replaced.
            case 26: {
              Batch.BatchBuilder subBuilder = Batch.newBuilder();
              if (((bitField & 0x00000004) == 0x00000004)) {
                subBuilder.mergeFrom(batch_);
              }
              input.a(subBuilder, extensionRegistry);
              batch_ = subBuilder.build();
              bitField |= 0x00000004;
              break;
            }
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      private RecordBuilder copy() {
        return new RecordBuilder().mergeFrom(build());
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(
          a.a.b.a.c input,
          a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
      }

      /**
       * The two scalars overwrite when present in other. The Batch field either merges into an
       * existing non-default Batch or takes other's reference.
       */
      public final RecordBuilder mergeFrom(Record other) {
        if (other == Record.getDefaultInstance()) return this;
        if (other.hasLongValue()) {
          long longValue = other.getLongValue();
          bitField |= 0x00000001;
          longValue_ = longValue;
        }
        if (other.hasIntValue()) {
          int intValue = other.getIntValue();
          bitField |= 0x00000002;
          intValue_ = intValue;
        }
        if (other.hasBatch()) {
          Batch o = other.getBatch();
          // For example, if this builder holds a Batch with count 2 and other's Batch has count 5
          // and one summary, the result has count 5 and that summary appended.
          if (((bitField & 0x00000004) == 0x00000004) &&
              batch_ != Batch.getDefaultInstance()) {
            batch_ =
              Batch.newBuilder(batch_).mergeFrom(o).build();
          } else {
            batch_ = o;
          }
          bitField |= 0x00000004;
        }
        return this;
      }

      /**
       * All three bits pass through unchanged. The Batch reference is shared, not copied.
       */
      public final Record build() {
        Record result = new Record('\0');
        int from = bitField;
        int to = 0;
        if (((from & 0x00000001) == 0x00000001)) {
          to |= 0x00000001;
        }
        result.longValue_ = longValue_;
        if (((from & 0x00000002) == 0x00000002)) {
          to |= 0x00000002;
        }
        result.intValue_ = intValue_;
        if (((from & 0x00000004) == 0x00000004)) {
          to |= 0x00000004;
        }
        result.batch_ = batch_;
        result.bitField = to;
        return result;
      }

      @Override
      public final h.a_2 b(
          a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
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

    public static RecordBuilder newBuilder() {
      return new RecordBuilder();
    }
    public static RecordBuilder newBuilder(Record prototype) {
      return new RecordBuilder().mergeFrom(prototype);
    }

    static {
      // The default holds zeros, has no presence bits set, and points batch_ at Batch's default
      // instance.
      defaultInstance = new Record((byte) 0);
      defaultInstance.longValue_ = 0L;
      defaultInstance.intValue_ = 0;
      defaultInstance.batch_ = Batch.getDefaultInstance();
    }
  }

  /**
   * Holds an optional int count in field 1 and a list of Summary messages in field 2. An
   * occurrence of field 2 adds one element.
   */
  public static final class Batch extends a.a.b.a.f {

    private Batch() {
      super((byte) 0);
    }
    private Batch(byte noInit) {}
    Batch(char marker) {
      this();
    }

    private static final Batch defaultInstance;
    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Only bit 0x1 (count_) is used by the message. The list has no presence bit, and an empty
     * list means none.
     */
    private int bitField;
    private int count_ ;
    public boolean hasCount() { return ((bitField & 0x00000001) == 0x00000001); }
    public int getCount() { return count_; }

    /**
     * Never null on a built instance, because build() and the static block always assign a list.
     * It is read directly by BatchBuilder.mergeFrom in the same outer class.
     */
    private List<Summary> summaries_ ;

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(a.a.b.a.d output)
                        throws java.io.IOException {
      c();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, count_);
      }
      // Each element is written under field 2 in list order. An empty list writes nothing.
      for (int i = 0; i < summaries_.size(); i++) {
        output.a(2, summaries_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += a.a.b.a.d
          .c(1, count_);
      }
      // Adds one length-delimited field-2 size per element. For example, three summaries add three
      // terms.
      for (int i = 0; i < summaries_.size(); i++) {
        size += a.a.b.a.d
          .b(2, summaries_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class BatchBuilder extends
        a.a.b.a.f.a_2 {

      private BatchBuilder() {}

      /**
       * Besides 0x1 for count, bit 0x2 means summaries_ is an ArrayList owned only by this builder
       * and safe to change in place.
       */
      private int bitField;

      private int count_ ;

      /**
       * Starts as the shared immutable empty list. It is copied the first time something is added.
       */
      private List<Summary> summaries_ = Collections.emptyList();
      /**
       * Copy-on-write. When bit 0x2 is clear, the current list may be shared or unmodifiable, so
       * its elements are copied into a new ArrayList before any add.
       */
      private void ensureSummariesIsMutable() {
        if (!((bitField & 0x00000002) == 0x00000002)) {
          summaries_ = new ArrayList<Summary>(summaries_);
          bitField |= 0x00000002;
         }
      }

      /**
       * Tag 8 is the count (field 1, wire type 0), and tag 18 is one Summary (field 2, wire type
       * 2). Reading stops on tag 0 or when input.b(tag) returns false.
       */
      private BatchBuilder parseFrom(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            case 8: {
              bitField |= 0x00000001;
              count_ = input.d();
              break;
            }
            // Each Summary is read into its own fresh sub-builder and appended. It is never merged
            // into an earlier element.
            case 18: {
              Summary.SummaryBuilder subBuilder = Summary.newBuilder();
              input.a(subBuilder, extensionRegistry);
              Summary tmp = subBuilder.build();
              ensureSummariesIsMutable();
              summaries_.add(tmp);
              break;
            }
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      private BatchBuilder copy() {
        return new BatchBuilder().mergeFrom(build());
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(
          a.a.b.a.c input,
          a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
      }

      /**
       * Count overwrites when present. A non-empty list from other is either adopted by reference
       * or appended to the list this builder already has.
       */
      public final BatchBuilder mergeFrom(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (other.hasCount()) {
          int count = other.getCount();
          bitField |= 0x00000001;
          count_ = count;
        }
        if (!other.summaries_.isEmpty()) {
          // With an empty local list, other's list is shared, and bit 0x2 is cleared so the next
          // add copies it. For example, sharing two summaries and then parsing one more gives a
          // new list of three, while other still has two.
          if (summaries_.isEmpty()) {
            summaries_ = other.summaries_;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureSummariesIsMutable();
            summaries_.addAll(other.summaries_);
          }

        }
        return this;
      }

      /**
       * Builds a Batch that carries only the count bit in its own mask.
       */
      public final Batch build() {
        Batch result = new Batch('\0');
        int from = bitField;
        int to = 0;
        if (((from & 0x00000001) == 0x00000001)) {
          to |= 0x00000001;
        }
        result.count_ = count_;
        // Freezes the owned list as unmodifiable and clears bit 0x2. The built message and the
        // builder then share it, and a later add on the builder copies first instead of changing
        // the message.
        if (((bitField & 0x00000002) == 0x00000002)) {
          summaries_ = Collections.unmodifiableList(summaries_);
          bitField = (bitField & ~0x00000002);
        }
        result.summaries_ = summaries_;
        result.bitField = to;
        return result;
      }

      @Override
      public final h.a_2 b(
          a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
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

    public static BatchBuilder newBuilder() {
      return new BatchBuilder();
    }
    public static BatchBuilder newBuilder(Batch prototype) {
      return new BatchBuilder().mergeFrom(prototype);
    }

    static {
      // The default has count 0, no presence bit and the shared empty list.
      defaultInstance = new Batch((byte) 0);
      defaultInstance.count_ = 0;
      defaultInstance.summaries_ = Collections.emptyList();
    }
  }

  /**
   * Holds an optional data value in field 1 and two separate lists of Range messages in fields 2
   * and 3.
   */
  public static final class Summary extends a.a.b.a.f {

    private Summary() {
      super((byte) 0);
    }
    private Summary(byte noInit) {}
    Summary(char marker) {
      this();
    }

    private static final Summary defaultInstance;
    public static Summary getDefaultInstance() {
      return defaultInstance;
    }

    private int bitField;
    /**
     * Bit 0x1 marks data_ as present. The lists use emptiness in place of presence bits.
     */
    private a.a.b.a.b_2 data_ ;
    public boolean hasData() { return ((bitField & 0x00000001) == 0x00000001); }
    public a.a.b.a.b_2 getData() { return data_; }

    private List<Range> ranges_ ;

    private List<Range> extraRanges_ ;

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(a.a.b.a.d output)
                        throws java.io.IOException {
      c();
      if (((bitField & 0x00000001) == 0x00000001)) {
        // Writes data first, then every element of ranges_ under field 2, then every element of
        // extraRanges_ under field 3, each list in order.
        output.a(1, data_);
      }
      for (int i = 0; i < ranges_.size(); i++) {
        output.a(2, ranges_.get(i));
      }
      for (int i = 0; i < extraRanges_.size(); i++) {
        output.a(3, extraRanges_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Adds data when present, plus one term for each element of either list.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += a.a.b.a.d
          .b(1, data_);
      }
      for (int i = 0; i < ranges_.size(); i++) {
        size += a.a.b.a.d
          .b(2, ranges_.get(i));
      }
      for (int i = 0; i < extraRanges_.size(); i++) {
        size += a.a.b.a.d
          .b(3, extraRanges_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class SummaryBuilder extends
        a.a.b.a.f.a_2 {

      private SummaryBuilder() {}

      /**
       * Bit 0x1 is data, bit 0x2 means ranges_ is owned and mutable, and bit 0x4 means
       * extraRanges_ is owned and mutable.
       */
      private int bitField;

      /**
       * Starts at the same constant the default instance uses, so an unset field matches the
       * default.
       */
      private a.a.b.a.b_2 data_  = a.a.b.a.b_2.a;

      private List<Range> ranges_ = Collections.emptyList();
      /**
       * Copy-on-write for ranges_. While bit 0x2 is clear, the list is copied before any add.
       */
      private void ensureRangesIsMutable() {
        if (!((bitField & 0x00000002) == 0x00000002)) {
          ranges_ = new ArrayList<Range>(ranges_);
          bitField |= 0x00000002;
         }
      }

      private List<Range> extraRanges_ = Collections.emptyList();
      /**
       * The same rule as ensureRangesIsMutable, using bit 0x4 for extraRanges_.
       */
      private void ensureExtraRangesIsMutable() {
        if (!((bitField & 0x00000004) == 0x00000004)) {
          extraRanges_ = new ArrayList<Range>(extraRanges_);
          bitField |= 0x00000004;
         }
      }

      /**
       * Tag 10 is data (field 1, wire type 2), and tags 18 and 26 are Range elements for fields 2
       * and 3. Reading stops on tag 0 or when input.b(tag) returns false.
       */
      private SummaryBuilder parseFrom(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            case 10: {
              bitField |= 0x00000001;
              data_ = input.e();
              break;
            }
            // Each field-2 Range is read into a fresh sub-builder and appended to ranges_.
            case 18: {
              Range.RangeBuilder subBuilder = Range.newBuilder();
              input.a(subBuilder, extensionRegistry);
              Range tmp = subBuilder.build();
              ensureRangesIsMutable();
              ranges_.add(tmp);
              break;
            }
            // Field-3 Range elements go to extraRanges_, kept apart from ranges_ even though both
            // hold the same type.
            case 26: {
              Range.RangeBuilder subBuilder = Range.newBuilder();
              input.a(subBuilder, extensionRegistry);
              Range tmp = subBuilder.build();
              ensureExtraRangesIsMutable();
              extraRanges_.add(tmp);
              break;
            }
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      /**
       * Builds a snapshot and transfers its fields into a fresh builder field by field.
       */
      private SummaryBuilder copy() {
        SummaryBuilder _copy = new SummaryBuilder();
        // Calling build() here also freezes this builder's owned lists. After copy, both builders
        // share those unmodifiable lists, and the first add on either one copies the list first.
        Summary _clone = build();
        if (_clone == Summary.getDefaultInstance()) return _copy;
        if (_clone.hasData()) {
          a.a.b.a.b_2 data = _clone.getData();
          // A present data value that is null makes copy, and so clone(), c() and d(), throw
          // NullPointerException.
          if (data == null) {
            throw new NullPointerException();
          }
          _copy.bitField |= 0x00000001;
          _copy.data_ = data;
        }
        // The fresh builder's list is always empty here, so the snapshot list is adopted by
        // reference and marked not owned.
        if (!_clone.ranges_.isEmpty()) {
          if (_copy.ranges_.isEmpty()) {
            _copy.ranges_ = _clone.ranges_;
            _copy.bitField = (_copy.bitField & ~0x00000002);
          } else {            _copy.ensureRangesIsMutable();
            _copy.ranges_.addAll(_clone.ranges_);
          }
        }
        if (!_clone.extraRanges_.isEmpty()) {
          if (_copy.extraRanges_.isEmpty()) {
            _copy.extraRanges_ = _clone.extraRanges_;
            _copy.bitField = (_copy.bitField & ~0x00000004);
          } else {            _copy.ensureExtraRangesIsMutable();
            _copy.extraRanges_.addAll(_clone.extraRanges_);
          }
        }

        return _copy;
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(
          a.a.b.a.c input,
          a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
      }

      /**
       * Produces a Summary carrying only bit 0x1 in its mask. Owned lists are frozen and their
       * builder bits cleared before they are handed over.
       */
      public final Summary build() {
        Summary result = new Summary('\0');
        int from = bitField;
        int to = 0;
        if (((from & 0x00000001) == 0x00000001)) {
          to |= 0x00000001;
        }
        result.data_ = data_;
        // Without this freeze, a later add on the builder would change the list inside the message
        // just built.
        if (((bitField & 0x00000002) == 0x00000002)) {
          ranges_ = Collections.unmodifiableList(ranges_);
          bitField = (bitField & ~0x00000002);
        }
        result.ranges_ = ranges_;
        if (((bitField & 0x00000004) == 0x00000004)) {
          extraRanges_ = Collections.unmodifiableList(extraRanges_);
          bitField = (bitField & ~0x00000004);
        }
        result.extraRanges_ = extraRanges_;
        result.bitField = to;
        return result;
      }

      @Override
      public final h.a_2 b(
          a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input, extensionRegistry);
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

    public static SummaryBuilder newBuilder() {
      return new SummaryBuilder();
    }

    static {
      // The default has no data bit and uses the shared empty list for both ranges_ and
      // extraRanges_.
      defaultInstance = new Summary((byte) 0);
      defaultInstance.data_ = a.a.b.a.b_2.a;
      defaultInstance.ranges_ = Collections.emptyList();
      defaultInstance.extraRanges_ = Collections.emptyList();
    }
  }

  /**
   * Holds two optional longs, start in field 1 and end in field 2. Nothing here checks that start
   * is at most end.
   */
  public static final class Range extends a.a.b.a.f {

    private Range() {
      super((byte) 0);
    }
    private Range(byte noInit) {}
    Range(char marker) {
      this();
    }

    private static final Range defaultInstance;
    public static Range getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 is start_ and bit 0x2 is end_, so a Range can have either end alone.
     */
    private int bitField;
    private long start_ ;
    public boolean hasStart() { return ((bitField & 0x00000001) == 0x00000001); }
    public long getStart() { return start_; }

    private long end_ ;
    public boolean hasEnd() { return ((bitField & 0x00000002) == 0x00000002); }
    public long getEnd() { return end_; }

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(a.a.b.a.d output)
                        throws java.io.IOException {
      c();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, start_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.a(2, end_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Sums the sizes of the present fields only. For example, with only end set, only field 2
      // counts.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += a.a.b.a.d
          .c(1, start_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += a.a.b.a.d
          .c(2, end_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class RangeBuilder extends
        a.a.b.a.f.a_2 {

      private RangeBuilder() {}

      private int bitField;

      private long start_ ;

      private long end_ ;

      /**
       * Tags 8 and 16 are fields 1 and 2 with wire type 0. A later occurrence of either overwrites
       * the earlier value.
       */
      private RangeBuilder parseFrom(a.a.b.a.c input) throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            case 8: {
              bitField |= 0x00000001;
              start_ = input.b();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              end_ = input.b();
              break;
            }
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      /**
       * Copies each present bound of a built snapshot into a fresh builder. For example, a builder
       * with only start 10 set yields a copy with start 10 and end unset.
       */
      private RangeBuilder copy() {
        RangeBuilder _copy = new RangeBuilder();
        Range _clone = build();
        if (_clone == Range.getDefaultInstance()) return _copy;
        if (_clone.hasStart()) {
          long start = _clone.getStart();
          _copy.bitField |= 0x00000001;
          _copy.start_ = start;
        }
        if (_clone.hasEnd()) {
          long end = _clone.getEnd();
          _copy.bitField |= 0x00000002;
          _copy.end_ = end;
        }

        return _copy;
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(
          a.a.b.a.c input,
          a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input);
      }

      /**
       * Both bits pass through one-to-one, and both values are copied even when unset, as 0 on a
       * fresh builder.
       */
      public final Range build() {
        Range result = new Range('\0');
        int from = bitField;
        int to = 0;
        if (((from & 0x00000001) == 0x00000001)) {
          to |= 0x00000001;
        }
        result.start_ = start_;
        if (((from & 0x00000002) == 0x00000002)) {
          to |= 0x00000002;
        }
        result.end_ = end_;
        result.bitField = to;
        return result;
      }

      @Override
      public final h.a_2 b(
          a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws java.io.IOException {
        return parseFrom(input);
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

    public static RangeBuilder newBuilder() {
      return new RangeBuilder();
    }

    static {
      // The default has both bounds 0 and neither bit set, so hasStart() and hasEnd() are false on
      // it.
      defaultInstance = new Range((byte) 0);
      defaultInstance.start_ = 0L;
      defaultInstance.end_ = 0L;
    }
  }

}
