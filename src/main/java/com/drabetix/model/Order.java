/*
 * Parses and writes a protobuf message with bytes portId (field 1), int64 tid (field 2), bytes
 * secId (field 3) and a nested SessionRecord transaction (field 4). OrderParser reaches the
 * parsing constructor, which fills the fields, sets presence bits in bitField0 and keeps unknown
 * fields as raw bytes. A second constructor takes a builder's state, and newBuilder hands
 * construction to OrderBuilder. writeTo and getSerializedSize handle only fields whose bit is set,
 * then the unknown bytes.
 */
package com.drabetix.model;

/**
 * Message in which portId, tid, secId and transaction are all required by isInitialized().
 */
public final class Order
    extends ProtoMessage
    implements OrderOrBuilder
{
  // Use Order.newBuilder() to construct.
  Order(com.google.protobuf.GeneratedMessageLite.Builder builder)
  {
    // Keeps the unknown fields the builder collected, so writeTo writes them out again.
    super(builder);
    unknownFields = builder.getUnknownFields();
  }
  /**
   * Leaves the fields unset; the static block below fills the defaults.
   */
  private Order(boolean noInit)
  {
    unknownFields = com.google.protobuf.ByteString.EMPTY;
  }

  private static final Order defaultInstance =
      new Order(true);

  static
  {
    defaultInstance.initFields();
  }

  /**
   * The shared instance has default values and every presence bit clear, so its isInitialized
   * returns false.
   */
  public static Order getDefaultInstance()
  {
    return defaultInstance;
  }

  public static OrderBuilder newBuilder()
  {
    return OrderBuilder.create();
  }

  final com.google.protobuf.ByteString unknownFields;

  /**
   * Reads tags until tag 0 or until parseUnknownField returns false. Tags 10, 16, 26 and 34 are
   * fields 1 to 4 with wire types 2, 0, 2 and 2.
   */
  Order(com.google.protobuf.CodedInputStream input,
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
          // Receives only tags no case below matches; the field's bytes are copied to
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
          case 10:
          {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0 |= 0x00000001;
            portId = bs;
            break;
          }
          case 16:
          {
            bitField0 |= 0x00000002;
            tid = input.readInt64();
            break;
          }
          case 26:
          {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0 |= 0x00000004;
            secId = bs;
            break;
          }
          // A second transaction field is merged into the first through a builder rather than replacing
          // it.
          case 34:
          {
            // A builder is made only if a transaction was already read in this stream; on the
            // first one subBuilder stays null and the parsed value is stored directly.
            SessionRecordBuilder subBuilder = null;
            if (((bitField0 & 0x00000008) == 0x00000008))
            {
              subBuilder = transaction.toBuilder();
            }
            transaction = input.readMessage(SessionRecord.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(transaction);
              transaction = subBuilder.buildPartial();
            }
            bitField0 |= 0x00000008;
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.InvalidProtocolBufferException e)
    {
      // setUnfinishedMessage attaches the partly parsed Order to the exception.
      throw e.setUnfinishedMessage(this);
    }
    catch (java.io.IOException e)
    {
      // Other I/O errors become the protobuf exception type, with the same partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Flushes buffered unknown bytes; the inner finally sets unknownFields even if the flush
      // throws.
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

  public static com.google.protobuf.Parser<Order> PARSER = new OrderParser();

  /**
   * Presence bits: 0x1 portId, 0x2 tid, 0x4 secId, 0x8 transaction.
   */
  int bitField0;

  /**
   * Holds the String default from initFields, or the ByteString read by the parser.
   */
  Object portId;

  public boolean hasPortId()
  {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }

  /**
   * Always returns bytes and stores the encoded form back into portId.
   */
  public com.google.protobuf.ByteString getPortId()
  {
    Object ref = portId;
    if (ref instanceof String)
    {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      portId = b;
      return b;
    }
    else
    {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  long tid;

  public boolean hasTid()
  {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }

  public long getTid()
  {
    return tid;
  }

  /**
   * Holds a String default or parsed bytes, converted on demand by getSecIdBytes.
   */
  Object secId;

  public boolean hasSecId()
  {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }

  public com.google.protobuf.ByteString getSecIdBytes()
  {
    Object ref = secId;
    if (ref instanceof String)
    {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      secId = b;
      return b;
    }
    else
    {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  SessionRecord transaction;

  public boolean hasTransaction()
  {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }

  public SessionRecord getTransaction()
  {
    return transaction;
  }

  /**
   * Leaves transaction as the shared default instance until one is parsed.
   */
  private void initFields()
  {
    portId = "";
    tid = 0L;
    secId = "";
    transaction = SessionRecord.getDefaultInstance();
  }

  private byte memoizedIsInitialized = -1;

  /**
   * Any of the four fields missing, or a transaction that fails its own check, gives false, and that
   * result is cached.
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
    if (!hasPortId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTid())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSecId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTransaction())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getTransaction().isInitialized())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
          throws java.io.IOException
  {
    // Computes and caches the size first. writeMessage then prefixes transaction with the nested
    // message's own serialized length.
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      output.writeBytes(1, getPortId());
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      output.writeInt64(2, tid);
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      output.writeBytes(3, getSecIdBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008))
    {
      output.writeMessage(4, transaction);
    }
    // Unknown fields are appended after the known ones, unchanged.
    output.writeRawBytes(unknownFields);
  }

  /**
   * Set once and reused, so getSerializedSize() does not add up the fields again.
   */
  private int memoizedSize = -1;

  @Override
  public int getSerializedSize()
  {
    int size = memoizedSize;
    if (size != -1)
    {
      return size;
    }

    // Each present field adds tag, length prefix where needed, and payload. For example, a 5-byte
    // portId costs 1 + 1 + 5 = 7, and tid 300 costs 1 + 2 = 3.
    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(1, getPortId());
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeInt64Size(2, tid);
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(3, getSecIdBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008))
    {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(4, transaction);
    }
    size += unknownFields.size();
    memoizedSize = size;
    return size;
  }
}
