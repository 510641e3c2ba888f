/*
 * Reads and writes a protobuf message with an int32 code (field 1), a bytes-or-string message
 * (field 2), repeated int64 ids (field 3) and repeated strings (field 4). IdListParser runs the
 * parsing constructor. That constructor fills the fields, records which singular fields arrived in
 * bitField0_, and keeps unrecognised fields as raw bytes in unknownFields, which writeTo emits
 * after the known ones. isInitialized and getSerializedSize cache their results. The caches stay
 * valid because only construction assigns field values; the message getters merely switch between
 * String and ByteString forms of the same content.
 */
package com.drabetix.model;

/**
 * Message with a required code, an optional message, and repeated ids and names.
 */
public final class IdList
    extends ProtoMessage
    implements IdListOrBuilder
{
  
  /**
   * Builds an instance without parsing; the flag is not read, and the fields stay unset until
   * initFields runs.
   */
  private IdList(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.google.protobuf.ByteString.EMPTY;
  }
  
  private static final IdList defaultInstance = new IdList(true);
  
  /**
   * Runs after defaultInstance exists so its fields hold the empty defaults rather than Java
   * nulls.
   */
  static
  {
    defaultInstance.initFields();
  }
  
  private final com.google.protobuf.ByteString unknownFields;
  
  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is
   * fieldNumber * 8 + wireType, so 8 is field 1 as a varint and 34 is field 4 length-delimited.
   */
  IdList(com.google.protobuf.CodedInputStream input,
         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException
  {
    // Defaults are set first, so fields absent from the input keep empty values.
    initFields();
    // This mask is separate from bitField0_. Bit 0x4 marks that ids, and 0x8 that names, has been
    // replaced by a fresh growable list, because the initFields defaults are shared empties that
    // cannot be added to.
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
          // Case labels are matched first, so default only receives tags not listed; the unknown
          // field's bytes are copied to unknownFields_codedOutput.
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
          case 24:
          {
            // Allocates only on the first id, so later ids append to the same list.
            if ((mutable_bitField0_ & 0x00000004) != 0x00000004)
            {
              ids = new java.util.ArrayList<Long>();
              mutable_bitField0_ |= 0x00000004;
            }
            ids.add(input.readInt64());
            break;
          }
          case 26:
          {
            // Tag 26 is field 3 sent packed: a varint byte length, then back-to-back varints.
            // pushLimit bounds reads to that length; for example, length 3 holding 1 and 300
            // yields two ids. popLimit then restores the outer limit.
            int length = input.pushLimit(input.readRawVarint32());
            // An empty packed run allocates nothing, leaving ids as the default empty list.
            if ((mutable_bitField0_ & 0x00000004) != 0x00000004 &&
                input.getBytesUntilLimit() > 0)
            {
              ids = new java.util.ArrayList<Long>();
              mutable_bitField0_ |= 0x00000004;
            }
            while (input.getBytesUntilLimit() > 0)
            {
              ids.add(input.readInt64());
            }
            input.popLimit(length);
            break;
          }
          case 34:
          {
            // Each name is added as raw bytes, without UTF-8 decoding at parse time.
            com.google.protobuf.ByteString bs = input.readBytes();
            if ((mutable_bitField0_ & 0x00000008) != 0x00000008)
            {
              names = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000008;
            }
            names.add(bs);
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.InvalidProtocolBufferException e)
    {
      // setUnfinishedMessage attaches the partly filled message to the exception.
      throw e.setUnfinishedMessage(this);
    }
    catch (java.io.IOException e)
    {
      // Other I/O errors are rethrown as the protobuf exception type, carrying the same partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // This runs in finally, so allocated lists are made read-only even when parsing fails;
      // untouched shared defaults are left as they are.
      if ((mutable_bitField0_ & 0x00000004) == 0x00000004)
      {
        ids = java.util.Collections.unmodifiableList(ids);
      }
      if ((mutable_bitField0_ & 0x00000008) == 0x00000008)
      {
        names = names.getUnmodifiableView();
      }
      try
      {
        // Flushes buffered unknown-field bytes before they are captured; the inner finally still
        // sets unknownFields if the flush throws.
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
  
  public static com.google.protobuf.Parser<IdList> PARSER = new IdListParser();
  
  /**
   * Goes through AbstractParser.parseFrom, which, unlike parsePartialFrom, throws
   * InvalidProtocolBufferException when the result lacks the required code.
   */
  public static IdList parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  /**
   * Presence bits: 0x1 for code, 0x2 for message. The repeated fields need none, since an empty
   * list means absent.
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
   * Holds either a String or a ByteString; the two getters below convert it and store the form
   * they were asked for.
   */
  private Object message;
  
  /**
   * Caches the decoded String only when bs.isValidUtf8() accepts the bytes, so those bytes are decoded again
   * on each call.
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
   * Encodes a String as UTF-8 once and stores the bytes, so later writeTo and getSerializedSize
   * calls reuse them.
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
  
  private java.util.List<Long> ids;
  
  public java.util.List<Long>
  getIdList()
  {
    return ids;
  }
  
  public int getIdCount()
  {
    return ids.size();
  }
  
  public long getId(int index)
  {
    return ids.get(index);
  }
  
  private com.google.protobuf.LazyStringList names;
  
  public com.google.protobuf.ProtocolStringList
  getNameList()
  {
    return names;
  }
  
  public int getNameCount()
  {
    return names.size();
  }
  
  public String getName(int index)
  {
    return names.get(index);
  }
  
  /**
   * Shared empty lists stand in for ids and names until the parser allocates its own.
   */
  private void initFields()
  {
    code = 0;
    message = "";
    ids = java.util.Collections.emptyList();
    names = com.google.protobuf.LazyStringArrayList.EMPTY;
  }
  
  private byte memoizedIsInitialized = -1;
  
  /**
   * Only a missing code makes this false; the result is cached in memoizedIsInitialized, with -1
   * meaning not yet checked.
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
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
          throws java.io.IOException
  {
    // Fills memoizedSerializedSize before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      output.writeInt32(1, code);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      output.writeBytes(2, getMessageBytes());
    }
    // Ids go out with one tag each (unpacked), even if they were read packed.
    for (int i = 0; i < ids.size(); i++)
    {
      output.writeInt64(3, ids.get(i));
    }
    for (int i = 0; i < names.size(); i++)
    {
      output.writeBytes(4, names.getByteString(i));
    }
    // Unknown fields go out last, byte for byte as captured while parsing.
    output.writeRawBytes(unknownFields);
  }
  
  /**
   * -1 means not yet computed; a real size is zero or more.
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
    {
      // Each unpacked id costs its varint length plus a one-byte tag, since 24 fits in one byte;
      // hence 1 * count. For ids 1 and 300, the data is 1 + 2 bytes plus 2 tag bytes, giving 5.
      int dataSize = 0;
      for (int i = 0; i < ids.size(); i++)
      {
        dataSize += com.google.protobuf.CodedOutputStream
                .computeInt64SizeNoTag(ids.get(i));
      }
      size += dataSize;
      size += 1 * getIdList().size();
    }
    {
      // Each name costs a length prefix and its bytes, via computeBytesSizeNoTag, plus a one-byte
      // tag 34.
      int dataSize = 0;
      for (int i = 0; i < names.size(); i++)
      {
        dataSize += com.google.protobuf.CodedOutputStream
                .computeBytesSizeNoTag(names.getByteString(i));
      }
      size += dataSize;
      size += 1 * getNameList().size();
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }
}
