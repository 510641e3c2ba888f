/*
 * Reads, holds and writes a twelve-field record in protocol buffer wire format. The stream
 * constructor fills fields and their bits in bitField0_ and keeps unrecognised tags in
 * unknownFields. isInitialized then tests four of those bits and memoizes the answer. writeTo and
 * getSerializedSize emit only fields whose bit is set, in field-number order, followed by the
 * unknown bytes. parseFrom reads a byte array through PARSER, and changed copies go through
 * toBuilder or newBuilder because the class has no setters.
 */
package com.drabetix.model;

import java.io.IOException;

/**
 * One trade or cash movement, an immutable message with twelve fields; time, symbol, tradeType and
 * quantity are required and are checked in isInitialized().
 */
public  final class SessionRecord extends
        ProtoMessage
        implements SessionRecordOrBuilder {
  // Use SessionRecord.newBuilder() to construct.

  SessionRecord(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Leaves field setup to ProtoMessage and keeps only the builder's unknown bytes, which writeTo
    // later appends.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. unknownFields is empty, Object fields are null and
   * bitField0_ is zero until initFields runs.
   */
  private SessionRecord(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final SessionRecord DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SessionRecord(true);
    // Without this call, getSymbol on the default instance would cast a null symbol_ and throw
    // NullPointerException on toStringUtf8. After it, every string reads as empty.
    DEFAULT_INSTANCE.initFields();
  }

  /**
   * The default instance has no bits set, so it fails isInitialized: time, symbol, tradeType and
   * quantity are all absent.
   */
  public static SessionRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Raw wire bytes of unrecognised tags, written back unchanged after the known fields.
   */
  final com.google.protobuf.ByteString unknownFields;
  /**
   * Parses fields from input into this record; unrecognised tags go to unknownFields. Required
   * fields are not checked here, so a parsed record can still fail isInitialized().
   */
  SessionRecord(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults are assigned before reading so that absent fields read as empty or zero rather
      // than null.
      initFields();
      com.google.protobuf.ByteString.Output unknownFields =
              com.google.protobuf.ByteString.newOutput();
      com.google.protobuf.CodedOutputStream unknownFieldsOutput =
              com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
      try {
          boolean done = false;
          while (!done) {
              // A tag is (field << 3) | wire type. So 8 is field 1 as a varint, 26 is field 3 as
              // length-delimited bytes, and 73 is field 9 as a fixed 64-bit double. A 0 tag ends
              // the input.
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      done = true;
                      break;
                  // Any unlisted tag, including a listed field number with another wire type such
                  // as 9 for field 1, goes to parseUnknownField along with unknownFieldsOutput. A
                  // false return stops the loop.
                  default: {
                      if (!parseUnknownField(input, unknownFieldsOutput,
                              extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
                  case 8: {
                      bitField0_ |= 0x00000001;
                      // A repeated tag overwrites the earlier value, so the last tid in the input
                      // wins.
                      tid_ = input.readInt64();
                      break;
                  }
                  case 16: {
                      bitField0_ |= 0x00000002;
                      time_ = input.readInt64();
                      break;
                  }
                  case 26: {
                      // Bytes are kept undecoded here and only turned into a String by getSymbol
                      // on first use.
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000004;
                      symbol_ = bs;
                      break;
                  }
                  case 34: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000008;
                      exchange_ = bs;
                      break;
                  }
                  case 42: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000010;
                      type_ = bs;
                      break;
                  }
                  case 50: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000020;
                      code_ = bs;
                      break;
                  }
                  case 58: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000040;
                      name_ = bs;
                      break;
                  }
                  case 64: {
                      bitField0_ |= 0x00000080;
                      // tradeType and flag are read as int32 varints.
                      tradeType_ = input.readInt32();
                      break;
                  }
                  case 73: {
                      bitField0_ |= 0x00000100;
                      // 0.0 is a valid present quantity, because the bit, not the number, decides
                      // whether the required check passes.
                      quantity_ = input.readDouble();
                      break;
                  }
                  case 81: {
                      bitField0_ |= 0x00000200;
                      price_ = input.readDouble();
                      break;
                  }
                  case 89: {
                      bitField0_ |= 0x00000400;
                      fee_ = input.readDouble();
                      break;
                  }
                  case 96: {
                      bitField0_ |= 0x00000800;
                      // flag uses the same signed varint as tradeType, so a negative flag takes
                      // ten bytes on the wire.
                      flag_ = input.readInt32();
                      break;
                  }
              }
          }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partial record, with whatever fields were read so far, travels with the exception.
          throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
          // Other I/O failures become InvalidProtocolBufferException so the constructor's declared
          // exception type covers them, again with the partial record attached.
          throw new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this);
      } finally {
          // Flush buffered unknown fields before capturing them
          try {
              unknownFieldsOutput.flush();
          } catch (IOException e) {
          } finally {
              // Assigned in a finally so that even a record handed out through an exception has
              // non-null unknownFields.
              this.unknownFields = unknownFields.toByteString();
          }
          makeExtensionsImmutable();
      }
  }

  /**
   * Field n uses bit 1 << (n - 1), so tradeType, field 8, is 0x80, and flag, field 12, is 0x800.
   */
  int bitField0_;
  // optional int64 tid = 1;
  long tid_;
  /**
   * <code>optional int64 tid = 1;</code>
   */
  public boolean hasTid() {
    // getTid returns 0 when tid is absent, so only this bit tells a sent 0 apart from a missing
    // one.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional int64 tid = 1;</code>
   */
  public long getTid() {
    return tid_;
  }

  // required int64 time = 2;
  long time_;
  /**
   * <code>required int64 time = 2;</code>
   */
  public boolean hasTime() {
    // This bit is one isInitialized requires, and it is set only when tag 16 = (2 << 3) | 0 was
    // read.
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required int64 time = 2;</code>
   */
  public long getTime() {
    return time_;
  }

  // required string symbol = 3;
  Object symbol_;
  /**
   * <code>required string symbol = 3;</code>
   */
  public boolean hasSymbol() {
    // Bit 0x4 for field 3. An empty symbol sent on the wire still sets it and satisfies the
    // required check.
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required string symbol = 3;</code>
   */
  public String getSymbol() {
    // Returns the stored String, or decodes stored bytes. Invalid UTF-8 yields replacement
    // characters and leaves symbol_ holding the bytes.
    Object ref = symbol_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        symbol_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string symbol = 3;</code>
   */
  public com.google.protobuf.ByteString
      getSymbolBytes() {
    // Swaps a String for its UTF-8 bytes and caches them. writeTo and getSerializedSize go through
    // here, so serializing leaves symbol_ in byte form.
    Object ref = symbol_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      symbol_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string exchange = 4;
  Object exchange_;
  /**
   * <code>optional string exchange = 4;</code>
   */
  public boolean hasExchange() {
    // Bit 0x8 for field 4, set for tag 34 = (4 << 3) | 2.
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string exchange = 4;</code>
   */
  public com.google.protobuf.ByteString
      getExchangeBytes() {
    // exchange_ holds a String or bytes; this caches the encoded bytes in place of a String. It is the
    // only accessor for exchange that returns its value.
    Object ref = exchange_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      exchange_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string type = 5;
  Object type_;
  /**
   * <code>optional string type = 5;</code>
   */
  public boolean hasType() {
    // Bit 0x10 for field 5, set for tag 42 = (5 << 3) | 2.
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional string type = 5;</code>
   */
  public String getType() {
    Object ref = type_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        type_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string type = 5;</code>
   */
  public com.google.protobuf.ByteString
      getTypeBytes() {
    Object ref = type_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      type_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string code = 6;
  Object code_;
  /**
   * <code>optional string code = 6;</code>
   */
  public boolean hasCode() {
    // Bit 0x20 for field 6, set for tag 50 = (6 << 3) | 2.
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>optional string code = 6;</code>
   */
  public String getCode() {
    Object ref = code_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        code_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string code = 6;</code>
   */
  public com.google.protobuf.ByteString
      getCodeBytes() {
    Object ref = code_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      code_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string name = 7;
  Object name_;
  /**
   * <code>optional string name = 7;</code>
   */
  public boolean hasName() {
    // Bit 0x40 for field 7, set for tag 58 = (7 << 3) | 2.
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  /**
   * <code>optional string name = 7;</code>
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
   * <code>optional string name = 7;</code>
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

  // required int32 tradeType = 8;
  int tradeType_;
  /**
   * <code>required int32 tradeType = 8;</code>
   */
  public boolean hasTradeType() {
    // Bit 0x80 for field 8, tag 64, a varint. getTradeType alone cannot show absence, since it
    // returns 0 either way.
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  /**
   * <code>required int32 tradeType = 8;</code>
   */
  public int getTradeType() {
    return tradeType_;
  }

  // required double quantity = 9;
  double quantity_;
  /**
   * <code>required double quantity = 9;</code>
   */
  public boolean hasQuantity() {
    // Bit 0x100 for field 9, tag 73 = (9 << 3) | 1, and one of the four bits isInitialized
    // requires.
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  /**
   * <code>required double quantity = 9;</code>
   */
  public double getQuantity() {
    return quantity_;
  }

  // optional double price = 10;
  double price_;
  /**
   * <code>optional double price = 10;</code>
   */
  public boolean hasPrice() {
    // Bit 0x200 for field 10, tag 81 = (10 << 3) | 1.
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  /**
   * <code>optional double price = 10;</code>
   */
  public double getPrice() {
    return price_;
  }

  // optional double fee = 11;
  double fee_;
  /**
   * <code>optional double fee = 11;</code>
   */
  public boolean hasFee() {
    // Bit 0x400 for field 11, tag 89 = (11 << 3) | 1.
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  /**
   * <code>optional double fee = 11;</code>
   */
  public double getFee() {
    return fee_;
  }

  // optional int32 flag = 12;
  int flag_;
  /**
   * <code>optional int32 flag = 12;</code>
   */
  public boolean hasFlag() {
    // Bit 0x800 for field 12, tag 96 = (12 << 3) | 0.
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  /**
   * <code>optional int32 flag = 12;</code>
   */
  public int getFlag() {
    return flag_;
  }

  /**
   * Sets only the values. The bits stay clear, so a field filled here still reports as not
   * present.
   */
  private void initFields() {
    tid_ = 0L;
    time_ = 0L;
    symbol_ = "";
    exchange_ = "";
    type_ = "";
    code_ = "";
    name_ = "";
    tradeType_ = 0;
    quantity_ = 0D;
    price_ = 0D;
    fee_ = 0D;
    flag_ = 0;
  }
  /**
   * -1 means unchecked, while 0 and 1 cache a false or true answer.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Tests the four required bits in order and stops at the first missing one. For example, a
   * record with time, symbol and quantity but no tradeType stores 0, and this call and every later
   * one return false.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (!hasTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSymbol()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTradeType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasQuantity()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Emits only set fields in field-number order, then the unknown bytes. It never calls
   * isInitialized, so a record missing required fields is still written.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
    // Called first so the size cache is filled before output starts.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, tid_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, time_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getSymbolBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getExchangeBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getTypeBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getCodeBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getNameBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      // writeInt32 sign-extends, so a negative tradeType takes ten varint bytes, the same as an
      // int64.
      output.writeInt32(8, tradeType_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeDouble(9, quantity_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeDouble(10, price_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeDouble(11, fee_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeInt32(12, flag_);
    }
    // Appended last so fields this class does not know survive a parse-and-write round trip.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Later calls return the first result, so the size reflects the fields as they were then.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // An int64 varint costs one byte per seven bits. A tid of 300 has 9 significant bits, so it
      // needs 1 tag byte plus 2, making 3 in all.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, tid_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, time_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getSymbolBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getExchangeBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getTypeBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getCodeBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getNameBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, tradeType_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      // A double always costs 9 bytes here: one tag byte and eight fixed bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(9, quantity_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(10, price_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(11, fee_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(12, flag_);
    }
    // Unknown bytes are counted as stored, matching the raw write in writeTo.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }


  /**
   * Created at class load and shared by all callers, and parseFrom below goes through it.
   */
  public static com.google.protobuf.Parser<SessionRecord>
      PARSER = new SessionRecordParser();

  /**
   * Reads the whole byte array through PARSER. Malformed input surfaces as
   * InvalidProtocolBufferException.
   */
  public static SessionRecord parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static SessionRecordBuilder newBuilder() { return SessionRecordBuilder.create(); }
  /**
   * Starts a fresh builder and merges prototype into it. toBuilder relies on this to derive edited
   * copies, since the class has no setters.
   */
  public static SessionRecordBuilder newBuilder(SessionRecord prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public SessionRecordBuilder toBuilder() { return newBuilder(this); }
}
