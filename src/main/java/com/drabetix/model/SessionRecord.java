package com.drabetix.model;

import java.io.IOException;

/**
 * Immutable message with twelve fields; endTime, name, count and latitude are required and are
 * checked in isInitialized().
 */
public  final class SessionRecord extends
        ProtoMessage
        implements SessionRecordOrBuilder {
  // Use SessionRecord.newBuilder() to construct.

  SessionRecord(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance, which starts with no unknown fields; its field values are
   * set by initFields right after.
   */
  private SessionRecord(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final SessionRecord DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SessionRecord(true);
    // Without this the string fields of the default instance would stay null, and the getters
    // would fail.
    DEFAULT_INSTANCE.initFields();
  }

  public static SessionRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  final com.google.protobuf.ByteString unknownFields;
  /**
   * Parses fields from input into this record; unrecognised tags go to unknownFields. Required
   * fields are not checked here, so a parsed record can still fail isInitialized().
   */
  SessionRecord(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      com.google.protobuf.ByteString.Output unknownFields =
              com.google.protobuf.ByteString.newOutput();
      com.google.protobuf.CodedOutputStream unknownFieldsOutput =
              com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
      try {
          boolean done = false;
          while (!done) {
              // For example tag 8 is field 1 as a varint, and 73 is field 9 as a fixed 64-bit
              // double.
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      done = true;
                      break;
                  default: {
                      // Unrecognised tags are kept, not dropped; a return of false ends the loop,
                      // as tag 0 does.
                      if (!parseUnknownField(input, unknownFieldsOutput,
                              extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
                  case 8: {
                      bitField0_ |= 0x00000001;
                      startTime_ = input.readInt64();
                      break;
                  }
                  case 16: {
                      bitField0_ |= 0x00000002;
                      endTime_ = input.readInt64();
                      break;
                  }
                  case 26: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000004;
                      name_ = bs;
                      break;
                  }
                  case 34: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000008;
                      url_ = bs;
                      break;
                  }
                  case 42: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000010;
                      title_ = bs;
                      break;
                  }
                  case 50: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000020;
                      description_ = bs;
                      break;
                  }
                  case 58: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000040;
                      tag_ = bs;
                      break;
                  }
                  case 64: {
                      bitField0_ |= 0x00000080;
                      // count and rank are read as int32 varints.
                      count_ = input.readInt32();
                      break;
                  }
                  case 73: {
                      bitField0_ |= 0x00000100;
                      latitude_ = input.readDouble();
                      break;
                  }
                  case 81: {
                      bitField0_ |= 0x00000200;
                      longitude_ = input.readDouble();
                      break;
                  }
                  case 89: {
                      bitField0_ |= 0x00000400;
                      altitude_ = input.readDouble();
                      break;
                  }
                  case 96: {
                      bitField0_ |= 0x00000800;
                      rank_ = input.readInt32();
                      break;
                  }
              }
          }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly built record is attached to the exception, so callers can see what was read
          // before the failure.
          throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this);
      } finally {
          // Flush buffered unknown fields before capturing them
          try {
              // Flushing must come before capture, or bytes still buffered would be lost from
              // unknownFields.
              unknownFieldsOutput.flush();
          } catch (IOException e) {
          } finally {
              // This sits in a finally so the final field is assigned even when the flush throws.
              this.unknownFields = unknownFields.toByteString();
          }
          makeExtensionsImmutable();
      }
  }

  int bitField0_;
  // optional int64 startTime = 1;
  long startTime_;
  /**
   * <code>optional int64 startTime = 1;</code>
   */
  public boolean hasStartTime() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional int64 startTime = 1;</code>
   */
  public long getStartTime() {
    return startTime_;
  }

  // required int64 endTime = 2;
  long endTime_;
  /**
   * <code>required int64 endTime = 2;</code>
   */
  public boolean hasEndTime() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required int64 endTime = 2;</code>
   */
  public long getEndTime() {
    return endTime_;
  }

  // required string name = 3;
  Object name_;
  /**
   * <code>required string name = 3;</code>
   */
  public boolean hasName() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required string name = 3;</code>
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string name = 3;</code>
   */
  public com.google.protobuf.ByteString
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string url = 4;
  Object url_;
  /**
   * <code>optional string url = 4;</code>
   */
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string url = 4;</code>
   */
  public com.google.protobuf.ByteString
      getUrlBytes() {
    // url_ holds a String or bytes; this caches the encoded bytes in place of a String. It is the
    // only accessor for url that returns its value.
    Object ref = url_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      url_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string title = 5;
  Object title_;
  /**
   * <code>optional string title = 5;</code>
   */
  public boolean hasTitle() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional string title = 5;</code>
   */
  public String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string title = 5;</code>
   */
  public com.google.protobuf.ByteString
      getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      title_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string description = 6;
  Object description_;
  /**
   * <code>optional string description = 6;</code>
   */
  public boolean hasDescription() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>optional string description = 6;</code>
   */
  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        description_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string description = 6;</code>
   */
  public com.google.protobuf.ByteString
      getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      description_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string tag = 7;
  Object tag_;
  /**
   * <code>optional string tag = 7;</code>
   */
  public boolean hasTag() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  /**
   * <code>optional string tag = 7;</code>
   */
  public String getTag() {
    Object ref = tag_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tag_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string tag = 7;</code>
   */
  public com.google.protobuf.ByteString
      getTagBytes() {
    Object ref = tag_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      tag_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // required int32 count = 8;
  int count_;
  /**
   * <code>required int32 count = 8;</code>
   */
  public boolean hasCount() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  /**
   * <code>required int32 count = 8;</code>
   */
  public int getCount() {
    return count_;
  }

  // required double latitude = 9;
  double latitude_;
  /**
   * <code>required double latitude = 9;</code>
   */
  public boolean hasLatitude() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  /**
   * <code>required double latitude = 9;</code>
   */
  public double getLatitude() {
    return latitude_;
  }

  // optional double longitude = 10;
  double longitude_;
  /**
   * <code>optional double longitude = 10;</code>
   */
  public boolean hasLongitude() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  /**
   * <code>optional double longitude = 10;</code>
   */
  public double getLongitude() {
    return longitude_;
  }

  // optional double altitude = 11;
  double altitude_;
  /**
   * <code>optional double altitude = 11;</code>
   */
  public boolean hasAltitude() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  /**
   * <code>optional double altitude = 11;</code>
   */
  public double getAltitude() {
    return altitude_;
  }

  // optional int32 rank = 12;
  int rank_;
  /**
   * <code>optional int32 rank = 12;</code>
   */
  public boolean hasRank() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  /**
   * <code>optional int32 rank = 12;</code>
   */
  public int getRank() {
    return rank_;
  }

  private void initFields() {
    startTime_ = 0L;
    endTime_ = 0L;
    name_ = "";
    url_ = "";
    title_ = "";
    description_ = "";
    tag_ = "";
    count_ = 0;
    latitude_ = 0D;
    longitude_ = 0D;
    altitude_ = 0D;
    rank_ = 0;
  }
  /**
   * -1 means not yet checked, 0 means false, 1 means true. The first outcome is cached, and safely
   * so, since the record cannot change.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // A required field only counts as present when its bit is set; a value of zero that was
    // explicitly set still passes.
    if (!hasEndTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLatitude()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
    // Sizes are computed and memoized before writing, so the size cached for this record is in
    // place once writing starts.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, startTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, endTime_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getNameBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getUrlBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getTitleBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getTagBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt32(8, count_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeDouble(9, latitude_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeDouble(10, longitude_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeDouble(11, altitude_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeInt32(12, rank_);
    }
    // Unknown fields are written after all known fields.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed; the cache is never reset, since the record cannot change.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, startTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, endTime_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getNameBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getUrlBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getTitleBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getTagBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, count_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(9, latitude_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(10, longitude_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(11, altitude_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(12, rank_);
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }


  public static com.google.protobuf.Parser<SessionRecord>
      PARSER = new SessionRecordParser();

  public static SessionRecord parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    // PARSER is read at call time and is public and non-final, so any reassignment takes effect
    // here.
    return PARSER.parseFrom(data);
  }

  public static SessionRecordBuilder newBuilder() { return SessionRecordBuilder.create(); }
  public static SessionRecordBuilder newBuilder(SessionRecord prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * The builder is seeded from this record's fields; this record itself is left unchanged.
   */
  public SessionRecordBuilder toBuilder() { return newBuilder(this); }
}
