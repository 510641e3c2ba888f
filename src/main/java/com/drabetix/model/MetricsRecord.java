package com.drabetix.model;

import java.io.IOException;

/**
 * Immutable message with fifteen optional fields; each field's presence is one bit of bitField0_,
 * which lets a field set to its default still be told apart from one never set.
 */
public  final class MetricsRecord extends
        ProtoMessage
        implements MetricsRecordOrBuilder {
  // Use MetricsRecord.newBuilder() to construct.
  MetricsRecord(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Field values and presence bits come from the builder; the builder's unknown fields are kept
    // too, so they are written out again on serialization.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance, which starts with no unknown fields; its field values are
   * set by initFields right after.
   */
  private MetricsRecord(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final MetricsRecord DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MetricsRecord(true);
    // Without this the default instance's string fields would stay null, and the getters would
    // fail on the cast to ByteString.
    DEFAULT_INSTANCE.initFields();
  }

  public static MetricsRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Fields with tags this class has no case for are kept here, so a re-serialized record still
   * carries them.
   */
  final com.google.protobuf.ByteString unknownFields;
  MetricsRecord(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults come first, so any field missing from the input reads as an empty string, zero or
      // false.
      initFields();
      com.google.protobuf.ByteString.Output unknownFields =
              com.google.protobuf.ByteString.newOutput();
      com.google.protobuf.CodedOutputStream unknownFieldsOutput =
              com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
      try {
          boolean done = false;
          // Loop until tag 0, which ends the input, or until the skip call returns false, which
          // ends a group.
          while (!done) {
              // A tag is field number times 8 plus the wire type; for example 10 is field 1, type
              // 2 (length-delimited), and 49 is field 6, type 1 (64-bit).
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      done = true;
                      break;
                  // Unrecognised tags are copied into unknownFieldsOutput rather than dropped. A
                  // repeated known tag simply overwrites the earlier value.
                  default: {
                      if (!parseUnknownField(input, unknownFieldsOutput,
                              extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
                  case 10: {
                      // Strings are kept as raw bytes here; UTF-8 decoding waits until a getter
                      // first asks for the String.
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000001;
                      label_ = bs;
                      break;
                  }
                  case 18: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000002;
                      category_ = bs;
                      break;
                  }
                  case 26: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000004;
                      source_ = bs;
                      break;
                  }
                  case 34: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000008;
                      target_ = bs;
                      break;
                  }
                  case 42: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000010;
                      note_ = bs;
                      break;
                  }
                  // Bounds
                  case 49: {
                      // Setting the bit records presence even when the value read is 0.0, so
                      // hasMinValue stays true.
                      bitField0_ |= 0x00000020;
                      minValue_ = input.readDouble();
                      break;
                  }
                  case 57: {
                      bitField0_ |= 0x00000040;
                      maxValue_ = input.readDouble();
                      break;
                  }
                  // Timestamp
                  case 64: {
                      bitField0_ |= 0x00000080;
                      timestamp_ = input.readInt64();
                      break;
                  }
                  case 73: {
                      bitField0_ |= 0x00000100;
                      score_ = input.readDouble();
                      break;
                  }
                  case 80: {
                      bitField0_ |= 0x00000200;
                      enabled_ = input.readBool();
                      break;
                  }
                  case 89: {
                      bitField0_ |= 0x00000400;
                      width_ = input.readDouble();
                      break;
                  }
                  case 97: {
                      bitField0_ |= 0x00000800;
                      height_ = input.readDouble();
                      break;
                  }
                  case 105: {
                      bitField0_ |= 0x00001000;
                      depth_ = input.readDouble();
                      break;
                  }
                  case 113: {
                      bitField0_ |= 0x00002000;
                      speed_ = input.readDouble();
                      break;
                  }
                  case 121: {
                      bitField0_ |= 0x00004000;
                      heading_ = input.readDouble();
                      break;
                  }
              }
          }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly built record is attached to the exception, so callers can inspect whatever
          // was read before the failure.
          throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this);
      } finally {
          // Flush buffered unknown fields before capturing them
          try {
              // Flushing must come before capture, or bytes still buffered in the stream would be
              // lost from unknownFields.
              unknownFieldsOutput.flush();
          } catch (IOException e) {
          } finally {
              // This sits in a finally so unknownFields is assigned even when the flush throws,
              // keeping the final field definitely assigned.
              this.unknownFields = unknownFields.toByteString();
          }
          makeExtensionsImmutable();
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
    // label_ holds a String or a ByteString, and each getter swaps it for the form the caller asked
    // for.
    Object ref = label_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String is cached only when the bytes are valid UTF-8, so getLabelBytes can
      // still return the original bytes for invalid input.
      if (bs.isValidUtf8()) {
        label_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string label = 1;</code>
   */
  public com.google.protobuf.ByteString
      getLabelBytes() {
    Object ref = label_;
    if (ref instanceof String) {
      // The encoded bytes are cached, so serializing more than once encodes the string only once.
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      label_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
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
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        category_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string category = 2;</code>
   */
  public com.google.protobuf.ByteString
      getCategoryBytes() {
    Object ref = category_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      category_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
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
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        source_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string source = 3;</code>
   */
  public com.google.protobuf.ByteString
      getSourceBytes() {
    Object ref = source_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      source_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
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
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        target_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string target = 4;</code>
   */
  public com.google.protobuf.ByteString
      getTargetBytes() {
    Object ref = target_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      target_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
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
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        note_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string note = 5;</code>
   */
  public com.google.protobuf.ByteString
      getNoteBytes() {
    Object ref = note_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      note_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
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
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
    // Sizes are computed and memoized before writing, so the size cached for this record is in
    // place once writing starts.
    getSerializedSize();
    // Fields are written in ascending field number and only when their presence bit is set, so
    // defaults that were never set take no bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getLabelBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getCategoryBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getTargetBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getNoteBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeDouble(6, minValue_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeDouble(7, maxValue_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt64(8, timestamp_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeDouble(9, score_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBool(10, enabled_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeDouble(11, width_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeDouble(12, height_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      output.writeDouble(13, depth_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      output.writeDouble(14, speed_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      output.writeDouble(15, heading_);
    }
    // Unknown fields go last, after every known field.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed. The cache is never reset, which holds only because the record
   * cannot change after it is built.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(1, getLabelBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getCategoryBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getTargetBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getNoteBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(6, minValue_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(7, maxValue_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(8, timestamp_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(9, score_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(10, enabled_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(11, width_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(12, height_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(13, depth_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(14, speed_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(15, heading_);
    }
    // unknownFields is already encoded, so its byte length is added as it stands.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Public and non-final, so any code can reassign it; the parsing code reads it at call time.
   */
  public static com.google.protobuf.Parser<MetricsRecord>
      PARSER = new MetricsRecordParser();

}
