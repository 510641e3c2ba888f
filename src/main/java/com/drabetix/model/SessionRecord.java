package com.drabetix.model;

import java.io.IOException;

/**
 * Immutable message with twelve fields; endTime, name, count and latitude are required and are
 * checked in e().
 */
public  final class SessionRecord extends
        com.a.a.o
        implements SessionRecordOrBuilder {
  // Use SessionRecord.newBuilder() to construct.

  SessionRecord(com.a.a.p builder) {
    super(builder);
    this.unknownFields = builder.c();
  }
  /**
   * Used only for the default instance, which starts with no unknown fields; its field values are
   * set by initFields right after.
   */
  private SessionRecord(boolean noInit) { this.unknownFields = com.a.a.g.a; }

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

  final com.a.a.g unknownFields;
  /**
   * Parses fields from input into this record; unrecognised tags go to unknownFields. Required
   * fields are not checked here, so a parsed record can still fail e().
   */
  SessionRecord(
          com.a.a.j input,
          com.a.a.n extensionRegistry)
          throws com.a.a.r {
      initFields();
      com.a.a.i unknownFields =
              com.a.a.g.h();
      com.a.a.l unknownFieldsOutput =
              com.a.a.l.a(unknownFields);
      try {
          boolean done = false;
          while (!done) {
              // For example tag 8 is field 1 as a varint, and 73 is field 9 as a fixed 64-bit
              // double.
              int tag = input.a();
              switch (tag) {
                  case 0:
                      done = true;
                      break;
                  default: {
                      // Unrecognised tags are kept, not dropped; a return of false ends the loop,
                      // as tag 0 does.
                      if (!a(input, unknownFieldsOutput,
                              extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
                  case 8: {
                      bitField0_ |= 0x00000001;
                      startTime_ = input.c();
                      break;
                  }
                  case 16: {
                      bitField0_ |= 0x00000002;
                      endTime_ = input.c();
                      break;
                  }
                  case 26: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000004;
                      name_ = bs;
                      break;
                  }
                  case 34: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000008;
                      url_ = bs;
                      break;
                  }
                  case 42: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000010;
                      title_ = bs;
                      break;
                  }
                  case 50: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000020;
                      description_ = bs;
                      break;
                  }
                  case 58: {
                      com.a.a.g bs = input.f();
                      bitField0_ |= 0x00000040;
                      tag_ = bs;
                      break;
                  }
                  case 64: {
                      bitField0_ |= 0x00000080;
                      // count and rank are read as int32 varints.
                      count_ = input.d();
                      break;
                  }
                  case 73: {
                      bitField0_ |= 0x00000100;
                      latitude_ = input.b();
                      break;
                  }
                  case 81: {
                      bitField0_ |= 0x00000200;
                      longitude_ = input.b();
                      break;
                  }
                  case 89: {
                      bitField0_ |= 0x00000400;
                      altitude_ = input.b();
                      break;
                  }
                  case 96: {
                      bitField0_ |= 0x00000800;
                      rank_ = input.d();
                      break;
                  }
              }
          }
      } catch (com.a.a.r e) {
          // The partly built record is attached to the exception, so callers can see what was read
          // before the failure.
          throw e.a(this);
      } catch (java.io.IOException e) {
          throw new com.a.a.r(
                  e.getMessage()).a(this);
      } finally {
          // Flush buffered unknown fields before capturing them
          try {
              // Flushing must come before capture, or bytes still buffered would be lost from
              // unknownFields.
              unknownFieldsOutput.a();
          } catch (IOException e) {
          } finally {
              // This sits in a finally so the final field is assigned even when the flush throws.
              this.unknownFields = unknownFields.a();
          }
          c();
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
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string name = 3;</code>
   */
  public com.a.a.g
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      name_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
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
  public com.a.a.g
      getUrlBytes() {
    // url_ holds a String or bytes; this caches the encoded bytes in place of a String. It is the
    // only accessor for url that returns its value.
    Object ref = url_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      url_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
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
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        title_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string title = 5;</code>
   */
  public com.a.a.g
      getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      title_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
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
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        description_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string description = 6;</code>
   */
  public com.a.a.g
      getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      description_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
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
      com.a.a.g bs =
              (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g()) {
        tag_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string tag = 7;</code>
   */
  public com.a.a.g
      getTagBytes() {
    Object ref = tag_;
    if (ref instanceof String) {
      com.a.a.g b =
              com.a.a.g.a((String) ref);
      tag_ = b;
      return b;
    } else {
      return (com.a.a.g) ref;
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
  public final boolean e() {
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
  public void a(com.a.a.l output)
                          throws java.io.IOException {
    // Sizes are computed and memoized before writing, so the size cached for this record is in
    // place once writing starts.
    d();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(1, startTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(2, endTime_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(3, getNameBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.a(4, getUrlBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(5, getTitleBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.a(6, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.a(7, getTagBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.a(8, count_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.a(9, latitude_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.a(10, longitude_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.a(11, altitude_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.a(12, rank_);
    }
    // Unknown fields are written after all known fields.
    output.c(unknownFields);
  }

  /**
   * -1 means not yet computed; the cache is never reset, since the record cannot change.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int d() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.a.a.l
        .b(1, startTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.a.a.l
        .b(2, endTime_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.a.a.l
        .b(3, getNameBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.a.a.l
        .b(4, getUrlBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.a.a.l
        .b(5, getTitleBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.a.a.l
        .b(6, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.a.a.l
        .b(7, getTagBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.a.a.l
        .b(8, count_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.a.a.l
        .b(9, latitude_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.a.a.l
        .b(10, longitude_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.a.a.l
        .b(11, altitude_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.a.a.l
        .b(12, rank_);
    }
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }


  public static com.a.a.aa
      PARSER = new SessionRecordParser();

  public static SessionRecord parseFrom(
          byte[] data)
          throws com.a.a.r {
    // PARSER is read at call time and is public and non-final, so any reassignment takes effect
    // here.
    return (SessionRecord) PARSER.b(data);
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
