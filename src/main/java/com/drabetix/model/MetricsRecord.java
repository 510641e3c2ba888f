package com.drabetix.model;

import java.io.IOException;

/**
 * Immutable message with fifteen optional fields; each field's presence is one bit of bitField0_,
 * which lets a field set to its default still be told apart from one never set.
 */
public  final class MetricsRecord extends
        com.a.a.o
        implements MetricsRecordOrBuilder {
  // Use MetricsRecord.newBuilder() to construct.
  MetricsRecord(com.a.a.p builder) {
    // Field values and presence bits come from the builder; the builder's unknown fields are kept
    // too, so they are written out again on serialization.
    super(builder);
    this.unknownFields = builder.c();
  }
  /**
   * Used only for the default instance, which starts with no unknown fields; its field values are
   * set by initFields right after.
   */
  private MetricsRecord(boolean noInit) { this.unknownFields = com.a.a.g.a; }

  private static final MetricsRecord DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MetricsRecord(true);
    // Without this the default instance's string fields would stay null, and the getters would
    // fail on the cast to com.a.a.g.
    DEFAULT_INSTANCE.initFields();
  }

  public static MetricsRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Fields with tags this class has no case for are kept here, so a re-serialized record still
   * carries them.
   */
  final com.a.a.g unknownFields;
  MetricsRecord(
          com.a.a.j input,
          com.a.a.n extensionRegistry)
          throws com.a.a.r {
      // Defaults come first, so any field missing from the input reads as an empty string, zero or
      // false.
      initFields();
      com.a.a.i unknownFields =
              com.a.a.g.h();
      com.a.a.l unknownFieldsOutput =
              com.a.a.l.a(unknownFields);
      try {
          boolean done = false;
          // Loop until tag 0, which ends the input, or until the skip call returns false, which
          // ends a group.
          while (!done) {
              // A tag is field number times 8 plus the wire type; for example 10 is field 1, type
              // 2 (length-delimited), and 49 is field 6, type 1 (64-bit).
              int tag = input.a();
              switch (tag) {
                  case 0:
                      done = true;
                      break;
                  // Unrecognised tags are copied into unknownFieldsOutput rather than dropped. A
                  // repeated known tag simply overwrites the earlier value.
                  default: {
                      if (!a(input, unknownFieldsOutput,
                              extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
                  case 10: {
                      // Strings are kept as raw bytes here; UTF-8 decoding waits until a getter
                      // first asks for the String.
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000001;
                      label_ = bs;
                      break;
                  }
                  case 18: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000002;
                      category_ = bs;
                      break;
                  }
                  case 26: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000004;
                      source_ = bs;
                      break;
                  }
                  case 34: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000008;
                      target_ = bs;
                      break;
                  }
                  case 42: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000010;
                      note_ = bs;
                      break;
                  }
                  // Bounds
                  case 49: {
                      // Setting the bit records presence even when the value read is 0.0, so
                      // hasMinValue stays true.
                      bitField0_ |= 0x00000020;
                      minValue_ = input.b();
                      break;
                  }
                  case 57: {
                      bitField0_ |= 0x00000040;
                      maxValue_ = input.b();
                      break;
                  }
                  // Timestamp
                  case 64: {
                      bitField0_ |= 0x00000080;
                      timestamp_ = input.c();
                      break;
                  }
                  case 73: {
                      bitField0_ |= 0x00000100;
                      score_ = input.b();
                      break;
                  }
                  case 80: {
                      bitField0_ |= 0x00000200;
                      enabled_ = input.e();
                      break;
                  }
                  case 89: {
                      bitField0_ |= 0x00000400;
                      width_ = input.b();
                      break;
                  }
                  case 97: {
                      bitField0_ |= 0x00000800;
                      height_ = input.b();
                      break;
                  }
                  case 105: {
                      bitField0_ |= 0x00001000;
                      depth_ = input.b();
                      break;
                  }
                  case 113: {
                      bitField0_ |= 0x00002000;
                      speed_ = input.b();
                      break;
                  }
                  case 121: {
                      bitField0_ |= 0x00004000;
                      heading_ = input.b();
                      break;
                  }
              }
          }
      } catch (com.a.a.r e) {
          // The partly built record is attached to the exception, so callers can inspect whatever
          // was read before the failure.
          throw e.a(this);
      } catch (java.io.IOException e) {
          throw new com.a.a.r(
                  e.getMessage()).a(this);
      } finally {
          // Flush buffered unknown fields before capturing them
          try {
              // Flushing must come before capture, or bytes still buffered in the stream would be
              // lost from unknownFields.
              unknownFieldsOutput.a();
          } catch (IOException e) {
          } finally {
              // This sits in a finally so unknownFields is assigned even when the flush throws,
              // keeping the final field definitely assigned.
              this.unknownFields = unknownFields.a();
          }
          c();
      }
  }

  public static MetricsRecordBuilder newBuilder() { return MetricsRecordBuilder.create(); }
  public static MetricsRecordBuilder newBuilder(MetricsRecord prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  int bitField0_;
  // optional string label = 1;
  Object label_;
  /**
   * <code>optional string label = 1;</code>
   */
  public boolean hasLabel() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional string label = 1;</code>
   */
  public String getLabel() {
    // label_ holds a String or a com.a.a.g, and each getter swaps it for the form the caller asked
    // for.
    Object ref = label_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      // The decoded String is cached only when the bytes are valid UTF-8, so getLabelBytes can
      // still return the original bytes for invalid input.
      if (bs.g()) {
        label_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string label = 1;</code>
   */
  public com.a.a.g
      getLabelBytes() {
    Object ref = label_;
    if (ref instanceof String) {
      // The encoded bytes are cached, so serializing more than once encodes the string only once.
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      label_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
    }
  }

  // optional string category = 2;
  Object category_;
  /**
   * <code>optional string category = 2;</code>
   */
  public boolean hasCategory() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string category = 2;</code>
   */
  public String getCategory() {
    Object ref = category_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        category_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string category = 2;</code>
   */
  public com.a.a.g
      getCategoryBytes() {
    Object ref = category_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      category_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
    }
  }

  // optional string source = 3;
  Object source_;
  /**
   * <code>optional string source = 3;</code>
   */
  public boolean hasSource() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string source = 3;</code>
   */
  public String getSource() {
    Object ref = source_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        source_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string source = 3;</code>
   */
  public com.a.a.g
      getSourceBytes() {
    Object ref = source_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      source_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
    }
  }

  // optional string target = 4;
  Object target_;
  /**
   * <code>optional string target = 4;</code>
   */
  public boolean hasTarget() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string target = 4;</code>
   */
  public String getTarget() {
    Object ref = target_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        target_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string target = 4;</code>
   */
  public com.a.a.g
      getTargetBytes() {
    Object ref = target_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      target_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
    }
  }

  // optional string note = 5;
  Object note_;
  /**
   * <code>optional string note = 5;</code>
   */
  public boolean hasNote() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional string note = 5;</code>
   */
  public String getNote() {
    Object ref = note_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        note_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string note = 5;</code>
   */
  public com.a.a.g
      getNoteBytes() {
    Object ref = note_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      note_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
    }
  }

  // Bounds
  // optional double min = 6;
  double minValue_;
  /**
   * <code>optional double min = 6;</code>
   */
  public boolean hasMinValue() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>optional double min = 6;</code>
   */
  public double getMinValue() {
    return minValue_;
  }

  // optional double max = 7;
  double maxValue_;
  /**
   * <code>optional double max = 7;</code>
   */
  public boolean hasMaxValue() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  /**
   * <code>optional double max = 7;</code>
   */
  public double getMaxValue() {
    return maxValue_;
  }

  // Timestamp
  // optional int64 timestamp = 8;
  long timestamp_;
  /**
   * <code>optional int64 timestamp = 8;</code>
   */
  public boolean hasTimestamp() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  /**
   * <code>optional int64 timestamp = 8;</code>
   */
  public long getTimestamp() {
    return timestamp_;
  }

  // optional double score = 9;
  double score_;
  /**
   * <code>optional double score = 9;</code>
   */
  public boolean hasScore() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  /**
   * <code>optional double score = 9;</code>
   */
  public double getScore() {
    return score_;
  }

  // optional bool enabled = 10;
  boolean enabled_;
  /**
   * <code>optional bool enabled = 10;</code>
   */
  public boolean hasEnabled() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  /**
   * <code>optional bool enabled = 10;</code>
   */
  public boolean getEnabled() {
    return enabled_;
  }

  // optional double width = 11;
  double width_;
  /**
   * <code>optional double width = 11;</code>
   */
  public boolean hasWidth() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  /**
   * <code>optional double width = 11;</code>
   */
  public double getWidth() {
    return width_;
  }

  // optional double height = 12;
  double height_;
  /**
   * <code>optional double height = 12;</code>
   */
  public boolean hasHeight() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  /**
   * <code>optional double height = 12;</code>
   */
  public double getHeight() {
    return height_;
  }

  // optional double depth = 13;
  double depth_;
  /**
   * <code>optional double depth = 13;</code>
   */
  public boolean hasDepth() {
    return ((bitField0_ & 0x00001000) == 0x00001000);
  }
  /**
   * <code>optional double depth = 13;</code>
   */
  public double getDepth() {
    return depth_;
  }

  // optional double speed = 14;
  double speed_;
  /**
   * <code>optional double speed = 14;</code>
   */
  public boolean hasSpeed() {
    return ((bitField0_ & 0x00002000) == 0x00002000);
  }
  /**
   * <code>optional double speed = 14;</code>
   */
  public double getSpeed() {
    return speed_;
  }

  // optional double heading = 15;
  double heading_;
  /**
   * <code>optional double heading = 15;</code>
   */
  public boolean hasHeading() {
    return ((bitField0_ & 0x00004000) == 0x00004000);
  }
  /**
   * <code>optional double heading = 15;</code>
   */
  public double getHeading() {
    return heading_;
  }

  private void initFields() {
    label_ = "";
    category_ = "";
    source_ = "";
    target_ = "";
    note_ = "";
    minValue_ = 0D;
    maxValue_ = 0D;
    timestamp_ = 0L;
    score_ = 0D;
    enabled_ = false;
    width_ = 0D;
    height_ = 0D;
    depth_ = 0D;
    speed_ = 0D;
    heading_ = 0D;
  }
  /**
   * -1 means not yet checked, 0 means false, 1 means true. This message has no required fields, so
   * the check always ends true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean e() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void a(com.a.a.l output)
                          throws java.io.IOException {
    // Sizes are computed and memoized before writing, so the size cached for this record is in
    // place once writing starts.
    d();
    // Fields are written in ascending field number and only when their presence bit is set, so
    // defaults that were never set take no bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(1, getLabelBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(2, getCategoryBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(3, getSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.a(4, getTargetBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(5, getNoteBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.a(6, minValue_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.a(7, maxValue_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.a(8, timestamp_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.a(9, score_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.a(10, enabled_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.a(11, width_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.a(12, height_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      output.a(13, depth_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      output.a(14, speed_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      output.a(15, heading_);
    }
    // Unknown fields go last, after every known field.
    output.c(unknownFields);
  }

  /**
   * -1 means not yet computed. The cache is never reset, which holds only because the record
   * cannot change after it is built.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int d() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.a.a.l
        .b(1, getLabelBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.a.a.l
        .b(2, getCategoryBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.a.a.l
        .b(3, getSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.a.a.l
        .b(4, getTargetBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.a.a.l
        .b(5, getNoteBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.a.a.l
        .b(6, minValue_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.a.a.l
        .b(7, maxValue_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.a.a.l
        .b(8, timestamp_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.a.a.l
        .b(9, score_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.a.a.l
        .b(10, enabled_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.a.a.l
        .b(11, width_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.a.a.l
        .b(12, height_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      size += com.a.a.l
        .b(13, depth_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      size += com.a.a.l
        .b(14, speed_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      size += com.a.a.l
        .b(15, heading_);
    }
    // unknownFields is already encoded, so its byte length is added as it stands.
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Public and non-final, so any code can reassign it; the parsing code reads it at call time.
   */
  public static com.a.a.aa
      PARSER = new MetricsRecordParser();

}
