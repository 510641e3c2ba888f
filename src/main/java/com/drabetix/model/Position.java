/*
 * Parses and writes a protobuf message with an int32 code (field 1), a bytes-or-string message
 * (field 2) and one nested SessionRecord transaction (field 3). PositionParser runs the parsing
 * constructor. It records presence in bitField0, merges repeated transaction fields and keeps
 * unrecognised fields in unknownFields. Only code is required. writeTo and getSerializedSize emit
 * fields whose bit is set, then the unknown bytes, and the size is cached.
 */
package com.drabetix.model;

/**
 * Message that requires code; message and transaction may be left out.
 */
public final class Position
    extends ProtoMessage
    implements PositionOrBuilder
{
  /**
   * Builds an instance without parsing; the flag is not read.
   */
  private Position(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.google.protobuf.ByteString.EMPTY;
  }

  private static final Position defaultInstance =
      new Position(true);

  /**
   * Gives the default instance empty values, including SessionRecord's default.
   */
  static
  {
    defaultInstance.initFields();
  }

  private final com.google.protobuf.ByteString unknownFields;

  /**
   * Reads tags until tag 0 or until parseUnknownField returns false. Tags 8, 18 and 26 are fields
   * 1 to 3 with wire types 0, 2 and 2.
   */
  Position(com.google.protobuf.CodedInputStream input,
           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException
  {
    initFields();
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
            bitField0 |= 0x00000001;
            code = input.readInt32();
            break;
          }
          case 18:
          {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0 |= 0x00000002;
            message = bs;
            break;
          }
          // As in Order, a repeated transaction is merged into the earlier one rather than replacing it.
          case 26:
          {
            // A builder exists only when a transaction was read earlier; otherwise the parsed one
            // is stored directly.
            SessionRecordBuilder subBuilder = null;
            if (((bitField0 & 0x00000004) == 0x00000004))
            {
              subBuilder = transaction.toBuilder();
            }
            transaction = input.readMessage(SessionRecord.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(transaction);
              transaction = subBuilder.buildPartial();
            }
            bitField0 |= 0x00000004;
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.InvalidProtocolBufferException e)
    {
      // Attaches the partly parsed Position to the exception.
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

  public static com.google.protobuf.Parser<Position> PARSER = new PositionParser();

  /**
   * AbstractParser.parseFrom also checks isInitialized, so input without code throws.
   */
  public static Position parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  /**
   * Presence bits: 0x1 code, 0x2 message, 0x4 transaction.
   */
  private int bitField0;

  private int code;

  public boolean hasCode()
  {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }

  public int getCode()
  {
    return code;
  }

  private Object message;

  /**
   * Decodes message lazily and caches the String only when bs.isValidUtf8() accepts it.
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
   * Stores the UTF-8 encoding of a String so later size and write calls reuse it.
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

  /**
   * After initFields this is SessionRecord's default instance; hasTransaction, not null, tells
   * whether one was read.
   */
  private SessionRecord transaction;

  public boolean hasTransaction()
  {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }

  public SessionRecord getTransaction()
  {
    return transaction;
  }

  private void initFields()
  {
    code = 0;
    message = "";
    transaction = SessionRecord.getDefaultInstance();
  }

  private byte memoizedIsInitialized = -1;

  /**
   * A transaction is checked only when present, so leaving it out does not fail.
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
    if (hasTransaction())
    {
      if (!getTransaction().isInitialized())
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
    // Computes sizes first; writeMessage prefixes transaction with its own serialized length.
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      output.writeInt32(1, code);
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      output.writeBytes(2, getMessageBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      output.writeMessage(3, transaction);
    }
    // Unknown fields follow the known ones, unchanged.
    output.writeRawBytes(unknownFields);
  }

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
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(1, code);
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(2, getMessageBytes());
    }
    // A transaction adds a one-byte tag, its length varint and its bytes; one serialized to 10
    // bytes adds 12.
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(3, transaction);
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }
}
