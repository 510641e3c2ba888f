/*
 * Parses and writes a protobuf message with an int32 code (field 1), a bytes-or-string message
 * (field 2) and a list of nested SessionRecord transactions (field 10). PortfolioParser runs the
 * parsing constructor. It sets presence bits for code and message, appends transactions in arrival
 * order and keeps unrecognised fields in unknownFields. isInitialized needs code and checks each
 * transaction. writeTo and getSerializedSize emit the same fields in the same order, unknown bytes
 * last, and the size is cached.
 */
package com.drabetix.model;

/**
 * Message with a required code, an optional message and repeated transactions in field 10.
 */
public final class Portfolio
    extends ProtoMessage
    implements PortfolioOrBuilder
{
  /**
   * Builds an instance without parsing; the flag is not read.
   */
  private Portfolio(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.google.protobuf.ByteString.EMPTY;
  }

  private static final Portfolio defaultInstance =
      new Portfolio(true);

  /**
   * Gives the default instance empty values instead of Java nulls.
   */
  static
  {
    defaultInstance.initFields();
  }

  private final com.google.protobuf.ByteString unknownFields;

  /**
   * Transactions are parsed in field order; unknown tags go into unknownFields.
   */
  Portfolio(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException
  {
    // Defaults are set first, so omitted fields read as empty.
    initFields();
    // Bit 0x4 marks that transactions has been replaced by a growable list; the default from
    // initFields is a shared empty list that cannot be added to.
    int mutable_bitField0_ = 0;
    com.google.protobuf.ByteString.Output unknownFields_output = com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream unknownFields_codedOutput = com.google.protobuf.CodedOutputStream.newInstance(unknownFields_output);
    try
    {
      boolean done = false;
      while (!done)
      {
        int tag = input.readTag();
        switch (tag)
        {
          case 0:
            done = true;
            break;
          // Only tags without a matching case reach here; their bytes are copied to
          // unknownFields_codedOutput.
          default:
          {
            if (!parseUnknownField(input,
                    unknownFields_codedOutput,
                    extensionRegistry,
                    tag))
            {
              done = true;
            }
            break;
          }
          case 8:
          {
            bitField0_ |= 0x00000001;
            code = input.readInt32();
            break;
          }
          case 18:
          {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            message = bs;
            break;
          }
          // Tag 82 is field 10 with wire type 2, so each transaction is a length-delimited
          // SessionRecord.
          case 82:
          {
            // Allocates only on the first transaction.
            if ((mutable_bitField0_ & 0x00000004) != 0x00000004)
            {
              transactions = new java.util.ArrayList<SessionRecord>();
              mutable_bitField0_ |= 0x00000004;
            }
            transactions.add(input.readMessage(SessionRecord.PARSER, extensionRegistry));
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.InvalidProtocolBufferException e)
    {
      // Attaches the partly parsed Portfolio to the exception.
      throw e.setUnfinishedMessage(this);
    }
    catch (java.io.IOException e)
    {
      // Other I/O errors become the protobuf exception type with the same partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Done in finally, so transactions are read-only even if parsing throws.
      if ((mutable_bitField0_ & 0x00000004) == 0x00000004)
      {
        transactions = java.util.Collections.unmodifiableList(transactions);
      }
      try
      {
        // Flushes buffered unknown bytes; the inner finally captures them even if the flush
        // throws.
        unknownFields_codedOutput.flush();
      }
      catch (java.io.IOException e)
      {
      }
      finally
      {
        unknownFields = unknownFields_output.toByteString();
      }
      makeExtensionsImmutable();
    }
  }

  public static com.google.protobuf.Parser<Portfolio> PARSER = new PortfolioParser();

  /**
   * AbstractParser.parseFrom also checks isInitialized, so input lacking code or holding an
   * incomplete transaction throws.
   */
  public static Portfolio parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  /**
   * Presence bits: 0x1 code, 0x2 message.
   */
  private int bitField0_;

  private int code;

  public boolean hasCode()
  {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public int getCode()
  {
    return code;
  }

  /**
   * Holds a String default or the ByteString read by the parser.
   */
  private Object message;

  /**
   * Caches the decoded String only when bs.isValidUtf8() accepts it, as in IdList.
   */
  public String getMessage()
  {
    Object ref = message;
    if (ref instanceof String)
    {
      return (String) ref;
    }
    else
    {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8())
      {
        message = s;
      }
      return s;
    }
  }

  /**
   * Stores the UTF-8 encoding of a String, so size and write calls reuse it.
   */
  public com.google.protobuf.ByteString getMessageBytes()
  {
    Object ref = message;
    if (ref instanceof String)
    {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      message = b;
      return b;
    }
    else
    {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private java.util.List<SessionRecord> transactions;

  /**
   * After a parse that found transactions this list is read-only; otherwise it is the shared empty
   * default.
   */
  public java.util.List<SessionRecord>
  getTransactionsList()
  {
    return transactions;
  }

  public int getTransactionsCount()
  {
    return transactions.size();
  }

  public SessionRecord getTransactions(int index)
  {
    return transactions.get(index);
  }

  /**
   * The empty list stands in until the parser allocates one.
   */
  private void initFields()
  {
    code = 0;
    message = "";
    transactions = java.util.Collections.emptyList();
  }

  private byte memoizedIsInitialized = -1;

  /**
   * Needs a code, and every transaction must pass its own isInitialized() check; one failure is cached as 0.
   */
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1)
    {
      return true;
    }
    if (isInitialized == 0)
    {
      return false;
    }
    if (!hasCode())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getTransactionsCount(); i++)
    {
      if (!getTransactions(i).isInitialized())
      {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
          throws java.io.IOException
  {
    // Fills memoizedSerializedSize and the nested sizes used for each transaction's length prefix.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      output.writeInt32(1, code);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      output.writeBytes(2, getMessageBytes());
    }
    // One field-10 entry per transaction, in list order.
    for (int i = 0; i < transactions.size(); i++)
    {
      output.writeMessage(10, transactions.get(i));
    }
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed.
   */
  private int memoizedSerializedSize = -1;

  @Override
  public int getSerializedSize()
  {
    int size = memoizedSerializedSize;
    if (size != -1)
    {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(1, code);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(2, getMessageBytes());
    }
    // Each transaction adds a one-byte tag (82 is below 128), its length varint and its bytes; a
    // 10-byte transaction adds 1 + 1 + 10 = 12.
    for (int i = 0; i < transactions.size(); i++)
    {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(10, transactions.get(i));
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }
}
