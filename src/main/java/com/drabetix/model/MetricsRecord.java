/*
 * Reads, holds and writes a record of fifteen optional fields in protocol buffer wire format. The
 * stream constructor walks the input tag by tag, stores each known field and sets its bit in
 * bitField0_. It also hands any other tag to parseUnknownField, whose output becomes
 * unknownFields. String fields hold either a String or a ByteString, and each getter swaps the
 * cached form to the one it returns. writeTo and getSerializedSize test the same bits in
 * field-number order, so only set fields are emitted, followed by the unknown bytes.
 */
package com.drabetix.model;

import java.io.IOException;

/**
 * One holding of a portfolio, an immutable message with fifteen optional fields; each field's
 * presence is one bit of bitField0_, which lets a field set to its default still be told apart
 * from one never set.
 */
public  final class MetricsRecord extends
        ProtoMessage
        implements MetricsRecordOrBuilder {
  // Use MetricsRecord.newBuilder() to construct.
  MetricsRecord(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Leaves field setup to ProtoMessage and keeps the builder's unknown bytes, which writeTo
    // appends again when the record is written.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. unknownFields is empty, and every other field keeps its
   * Java default until initFields runs: null for the Object fields, zero for numbers and
   * bitField0_.
   */
  private MetricsRecord(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final MetricsRecord DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MetricsRecord(true);
    // Without this the default instance's string fields would stay null, and the getters would
    // fail on the cast to ByteString.
    DEFAULT_INSTANCE.initFields();
  }

  /**
   * Returns the same object on every call. Its bitField0_ is zero, so each hasX method answers
   * false and each getter returns the value set by initFields.
   */
  public static MetricsRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Wire bytes of every tag this class does not recognise, kept as read. writeTo appends them
   * after the known fields, and getSerializedSize adds their length.
   */
  final com.google.protobuf.ByteString unknownFields;
  /**
   * Fields start at their defaults, and each known tag overwrites its field and sets its bit. A
   * tag seen twice keeps the last value read. Every other tag goes to parseUnknownField together
   * with unknownFieldsOutput, and a false return from it ends the loop as well.
   */
  MetricsRecord(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults must be set before the loop because a field absent from the input is never
      // assigned in it. Its string field would otherwise stay null and break the getters.
      initFields();
      com.google.protobuf.ByteString.Output unknownFields =
              com.google.protobuf.ByteString.newOutput();
      com.google.protobuf.CodedOutputStream unknownFieldsOutput =
              com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
      try {
          boolean done = false;
          while (!done) {
              // A tag packs field number and wire type as (field << 3) | type. So 10 is field 1 as
              // length-delimited bytes, 49 is field 6 as a fixed 64-bit double, and 64 is field 8
              // as a varint. readTag returns 0 once input runs out.
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      done = true;
                      break;
                  // Java picks a case by value, not by position, so this default placed first
                  // still takes only tags that no case below lists. That includes a known field
                  // number sent with another wire type, such as 8, field 1 as a varint.
                  default: {
                      if (!parseUnknownField(input, unknownFieldsOutput,
                              extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
                  case 10: {
                      // The string is stored as raw bytes and only decoded later by getSymbol, so
                      // malformed UTF-8 does not make parsing fail.
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000001;
                      symbol_ = bs;
                      break;
                  }
                  case 18: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000002;
                      exchange_ = bs;
                      break;
                  }
                  case 26: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000004;
                      type_ = bs;
                      break;
                  }
                  case 34: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000008;
                      code_ = bs;
                      break;
                  }
                  case 42: {
                      com.google.protobuf.ByteString bs = input.readBytes();
                      bitField0_ |= 0x00000010;
                      name_ = bs;
                      break;
                  }
                  // Bounds
                  case 49: {
                      // Setting the bit records presence even when the value read is 0.0, so
                      // hasQuantity stays true.
                      bitField0_ |= 0x00000020;
                      quantity_ = input.readDouble();
                      break;
                  }
                  case 57: {
                      bitField0_ |= 0x00000040;
                      costPrice_ = input.readDouble();
                      break;
                  }
                  // Timestamp
                  case 64: {
                      bitField0_ |= 0x00000080;
                      // readInt64 reads a varint of up to ten bytes, and a negative timestamp
                      // always uses all ten.
                      timestamp_ = input.readInt64();
                      break;
                  }
                  case 73: {
                      bitField0_ |= 0x00000100;
                      price_ = input.readDouble();
                      break;
                  }
                  case 80: {
                      bitField0_ |= 0x00000200;
                      // readBool reads a varint, and any nonzero value becomes true.
                      estimated_ = input.readBool();
                      break;
                  }
                  case 89: {
                      bitField0_ |= 0x00000400;
                      change_ = input.readDouble();
                      break;
                  }
                  case 97: {
                      bitField0_ |= 0x00000800;
                      sellQuantity_ = input.readDouble();
                      break;
                  }
                  case 105: {
                      bitField0_ |= 0x00001000;
                      sellPrice_ = input.readDouble();
                      break;
                  }
                  case 113: {
                      bitField0_ |= 0x00002000;
                      realizedProfit_ = input.readDouble();
                      break;
                  }
                  case 121: {
                      bitField0_ |= 0x00004000;
                      fee_ = input.readDouble();
                      break;
                  }
              }
          }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaching this lets whoever catches the exception still see the fields parsed before
          // the failure.
          throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
          // Other I/O failures, including those raised inside parseUnknownField, are rewrapped so
          // callers see the declared InvalidProtocolBufferException type, again carrying the
          // partial record.
          throw new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this);
      } finally {
          // Flush buffered unknown fields before capturing them
          try {
              unknownFieldsOutput.flush();
          } catch (IOException e) {
          } finally {
              // This runs even when parsing throws, so the partial record handed out through an
              // exception also has unknownFields assigned. The inner finally keeps this assignment
              // from being skipped if flush fails.
              this.unknownFields = unknownFields.toByteString();
          }
          makeExtensionsImmutable();
      }
  }

  public static MetricsRecordBuilder newBuilder() { return MetricsRecordBuilder.create(); }
  /**
   * Starts from a fresh builder and merges prototype into it. This class has no setters, so a
   * changed copy has to be made through a builder.
   */
  public static MetricsRecordBuilder newBuilder(MetricsRecord prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * One presence bit per field: field n uses 1 << (n - 1). So symbol, field 1, is 0x1, and fee,
   * field 15, is 1 << 14 = 0x4000.
   */
  int bitField0_;
  // optional string symbol = 1;
  Object symbol_;
  /**
   * <code>optional string symbol = 1;</code>
   */
  public boolean hasSymbol() {
    // True once bit 0x1 is set, which the parser does whenever tag 10 appears, even for an empty
    // string. The default instance answers false while getSymbol still returns an empty string.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional string symbol = 1;</code>
   */
  public String getSymbol() {
    // symbol_ holds a String or a ByteString, and each getter swaps it for the form the caller asked
    // for.
    Object ref = symbol_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String is cached only when the bytes are valid UTF-8, so getSymbolBytes can
      // still return the original bytes for invalid input.
      if (bs.isValidUtf8()) {
        symbol_ = s;
      }
      // For bytes that are not valid UTF-8, the returned String holds replacement characters, and
      // since nothing is cached it is decoded afresh on every call.
      return s;
    }
  }
  /**
   * <code>optional string symbol = 1;</code>
   */
  public com.google.protobuf.ByteString
      getSymbolBytes() {
    // A cached String is encoded to UTF-8 and stored in its place, and a ByteString is returned as
    // stored. Alternating getSymbol and getSymbolBytes therefore converts back and forth on each
    // call.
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

  // optional string exchange = 2;
  Object exchange_;
  /**
   * <code>optional string exchange = 2;</code>
   */
  public boolean hasExchange() {
    // Same presence test as hasSymbol, with field 2 mapped to bit 1 << 1 = 0x2, which the parser
    // sets for tag 18 = (2 << 3) | 2.
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string exchange = 2;</code>
   */
  public String getExchange() {
    Object ref = exchange_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      // Only valid UTF-8 replaces exchange_ with the decoded String. Otherwise exchange_ keeps the
      // original bytes, so getExchangeBytes still returns exactly what was read.
      if (bs.isValidUtf8()) {
        exchange_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string exchange = 2;</code>
   */
  public com.google.protobuf.ByteString
      getExchangeBytes() {
    Object ref = exchange_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      // After this swap exchange_ holds bytes, so writeTo and getSerializedSize, which call this
      // method, leave the field in byte form.
      exchange_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string type = 3;
  Object type_;
  /**
   * <code>optional string type = 3;</code>
   */
  public boolean hasType() {
    // Field 3 maps to bit 1 << 2 = 0x4, set by the parser for tag 26 = (3 << 3) | 2.
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string type = 3;</code>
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
   * <code>optional string type = 3;</code>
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

  // optional string code = 4;
  Object code_;
  /**
   * <code>optional string code = 4;</code>
   */
  public boolean hasCode() {
    // Field 4 maps to bit 0x8, set for tag 34 = (4 << 3) | 2.
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string code = 4;</code>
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
   * <code>optional string code = 4;</code>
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

  // optional string name = 5;
  Object name_;
  /**
   * <code>optional string name = 5;</code>
   */
  public boolean hasName() {
    // Field 5 maps to bit 0x10, set for tag 42 = (5 << 3) | 2. The same bit decides whether name
    // is written and counted in the size.
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional string name = 5;</code>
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
   * <code>optional string name = 5;</code>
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

  // Bounds
  // optional double quantity = 6;
  double quantity_;
  /**
   * <code>optional double quantity = 6;</code>
   */
  public boolean hasQuantity() {
    // getQuantity returns 0.0 both when 0.0 was read and when the field never arrived, so only
    // this bit, 0x20, tells the two apart.
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>optional double quantity = 6;</code>
   */
  public double getQuantity() {
    return quantity_;
  }

  // optional double costPrice = 7;
  double costPrice_;
  /**
   * <code>optional double costPrice = 7;</code>
   */
  public boolean hasCostPrice() {
    // Bit 0x40 for field 7, parsed from tag 57 = (7 << 3) | 1, the fixed 64-bit wire type every
    // double here uses.
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  /**
   * <code>optional double costPrice = 7;</code>
   */
  public double getCostPrice() {
    return costPrice_;
  }

  // Timestamp
  // optional int64 timestamp = 8;
  long timestamp_;
  /**
   * <code>optional int64 timestamp = 8;</code>
   */
  public boolean hasTimestamp() {
    // Bit 0x80 for field 8. Its tag 64 = (8 << 3) | 0 is a varint, unlike the fixed-width doubles
    // around it.
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  /**
   * <code>optional int64 timestamp = 8;</code>
   */
  public long getTimestamp() {
    return timestamp_;
  }

  // optional double price = 9;
  double price_;
  /**
   * <code>optional double price = 9;</code>
   */
  public boolean hasPrice() {
    // Bit 0x100 for field 9, set for tag 73 = (9 << 3) | 1.
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  /**
   * <code>optional double price = 9;</code>
   */
  public double getPrice() {
    return price_;
  }

  // optional bool estimated = 10;
  boolean estimated_;
  /**
   * <code>optional bool estimated = 10;</code>
   */
  public boolean hasEstimated() {
    // Needed because getEstimated returns false both when false was sent and when the field is
    // absent. The field uses bit 0x200, tag 80.
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  /**
   * <code>optional bool estimated = 10;</code>
   */
  public boolean getEstimated() {
    return estimated_;
  }

  // optional double change = 11;
  double change_;
  /**
   * <code>optional double change = 11;</code>
   */
  public boolean hasChange() {
    // Bit 0x400 for field 11, tag 89 = (11 << 3) | 1.
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  /**
   * <code>optional double change = 11;</code>
   */
  public double getChange() {
    return change_;
  }

  // optional double sellQuantity = 12;
  double sellQuantity_;
  /**
   * <code>optional double sellQuantity = 12;</code>
   */
  public boolean hasSellQuantity() {
    // Bit 0x800 for field 12, tag 97 = (12 << 3) | 1.
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  /**
   * <code>optional double sellQuantity = 12;</code>
   */
  public double getSellQuantity() {
    return sellQuantity_;
  }

  // optional double sellPrice = 13;
  double sellPrice_;
  /**
   * <code>optional double sellPrice = 13;</code>
   */
  public boolean hasSellPrice() {
    // Bit 0x1000 for field 13, tag 105 = (13 << 3) | 1.
    return ((bitField0_ & 0x00001000) == 0x00001000);
  }
  /**
   * <code>optional double sellPrice = 13;</code>
   */
  public double getSellPrice() {
    return sellPrice_;
  }

  // optional double realizedProfit = 14;
  double realizedProfit_;
  /**
   * <code>optional double realizedProfit = 14;</code>
   */
  public boolean hasRealizedProfit() {
    // Bit 0x2000 for field 14, tag 113 = (14 << 3) | 1.
    return ((bitField0_ & 0x00002000) == 0x00002000);
  }
  /**
   * <code>optional double realizedProfit = 14;</code>
   */
  public double getRealizedProfit() {
    return realizedProfit_;
  }

  // optional double fee = 15;
  double fee_;
  /**
   * <code>optional double fee = 15;</code>
   */
  public boolean hasFee() {
    // Bit 0x4000 for field 15, tag 121 = (15 << 3) | 1. It is the highest field here, and numbers
    // up to 15 keep every tag within one byte.
    return ((bitField0_ & 0x00004000) == 0x00004000);
  }
  /**
   * <code>optional double fee = 15;</code>
   */
  public double getFee() {
    return fee_;
  }

  /**
   * Sets what getters return for absent fields: empty strings, zeros and false. It leaves
   * bitField0_ untouched, so these values still report as not present.
   */
  private void initFields() {
    symbol_ = "";
    exchange_ = "";
    type_ = "";
    code_ = "";
    name_ = "";
    quantity_ = 0D;
    costPrice_ = 0D;
    timestamp_ = 0L;
    price_ = 0D;
    estimated_ = false;
    change_ = 0D;
    sellQuantity_ = 0D;
    sellPrice_ = 0D;
    realizedProfit_ = 0D;
    fee_ = 0D;
  }
  /**
   * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * No field is checked, so every call returns true, and the first call stores 1.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * The size is computed first so memoizedSerializedSize is filled before any byte goes out.
   * Fields are then written in field-number order, each only when its bit is set.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Goes through the bytes form, which converts symbol_ and caches the bytes if it currently
      // holds a String.
      output.writeBytes(1, getSymbolBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // An empty exchange with its bit set is still written, as a tag byte plus a zero length.
      output.writeBytes(2, getExchangeBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getTypeBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getCodeBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeDouble(6, quantity_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeDouble(7, costPrice_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt64(8, timestamp_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeDouble(9, price_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBool(10, estimated_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeDouble(11, change_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeDouble(12, sellQuantity_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      output.writeDouble(13, sellPrice_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      output.writeDouble(14, realizedProfit_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      output.writeDouble(15, fee_);
    }
    // Unknown bytes go last, so a record parsed and written back keeps fields this class does not
    // know.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks the size as not yet computed, since a real size is never negative.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Later calls return the first result, so the size reflects the fields as they were on the
    // first call.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // computeBytesSize counts the tag, a length varint and the content, so a 4-byte symbol adds
      // 1 + 1 + 4 = 6.
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(1, getSymbolBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getExchangeBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getTypeBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getCodeBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      // A double always costs one tag byte plus eight fixed bytes, so quantity adds 9 whenever its
      // bit is set, even for 0.0.
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(6, quantity_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(7, costPrice_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      // The varint length grows with the value: 1 tag byte plus 1 for 0 to 127, and plus 10 for
      // any negative timestamp.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(8, timestamp_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(9, price_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      // A bool adds exactly 2 bytes, one for the tag and one for the varint.
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(10, estimated_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(11, change_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(12, sellQuantity_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(13, sellPrice_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(14, realizedProfit_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(15, fee_);
    }
    // Unknown bytes are counted at their stored length, matching the raw copy writeTo makes of
    // them.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Created once when the class loads. The field is public and static, so all callers share this
   * one MetricsRecordParser.
   */
  public static com.google.protobuf.Parser<MetricsRecord>
      PARSER = new MetricsRecordParser();

}
