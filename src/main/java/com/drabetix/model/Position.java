package com.drabetix.model;

/**
 * Message that requires accountId; symbol and quote may be left out.
 */
public final class Position
    extends ProtoMessage
    implements PositionOrBuilder
{
  private Position(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.google.protobuf.ByteString.EMPTY;
  }

  private static final Position defaultInstance =
      new Position(true);

  static
  {
    defaultInstance.initFields();
  }

  private final com.google.protobuf.ByteString unknownFields;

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
            accountId = input.readInt32();
            break;
          }
          case 18:
          {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0 |= 0x00000002;
            symbol = bs;
            break;
          }
          // As in Order, a repeated quote is merged into the earlier one rather than replacing it.
          case 26:
          {
            SessionRecordBuilder subBuilder = null;
            if (((bitField0 & 0x00000004) == 0x00000004))
            {
              subBuilder = quote.toBuilder();
            }
            quote = input.readMessage(SessionRecord.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(quote);
              quote = subBuilder.buildPartial();
            }
            bitField0 |= 0x00000004;
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.InvalidProtocolBufferException e)
    {
      throw e.setUnfinishedMessage(this);
    }
    catch (java.io.IOException e)
    {
      throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      try
      {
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

  public static Position parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  private int bitField0;

  private int accountId;

  public boolean hasAccountId()
  {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }

  public int getAccountId()
  {
    return accountId;
  }

  private Object symbol;

  /**
   * Decodes symbol lazily and caches the String only when bs.isValidUtf8() accepts it.
   */
  public String getSymbol()
  {
    Object ref = symbol;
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
        symbol = s;
      }
      return s;
    }
  }

  public com.google.protobuf.ByteString getSymbolBytes()
  {
    Object ref = symbol;
    if (ref instanceof String)
    {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      symbol = b;
      return b;
    }
    else
    {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private SessionRecord quote;

  public boolean hasQuote()
  {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }

  public SessionRecord getQuote()
  {
    return quote;
  }

  private void initFields()
  {
    accountId = 0;
    symbol = "";
    quote = SessionRecord.getDefaultInstance();
  }

  private byte memoizedIsInitialized = -1;

  /**
   * A quote is checked only when present, so leaving it out does not fail.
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
    if (!hasAccountId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasQuote())
    {
      if (!getQuote().isInitialized())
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
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      output.writeInt32(1, accountId);
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      output.writeBytes(2, getSymbolBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      output.writeMessage(3, quote);
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;

  /**
   * Cached size; only the fields whose bits are set are counted.
   */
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
              .computeInt32Size(1, accountId);
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(2, getSymbolBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(3, quote);
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }
}
