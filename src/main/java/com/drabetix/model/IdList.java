package com.drabetix.model;

/**
 * Message with a required total, an optional label, and repeated ids and names.
 */
public final class IdList
    extends com.a.a.o
    implements IdListOrBuilder
{
  
  private IdList(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.a.a.g.a;
  }
  
  private static final IdList defaultInstance = new IdList(true);
  
  static
  {
    defaultInstance.initFields();
  }
  
  private final com.a.a.g unknownFields;
  
  /**
   * Reads fields until tag 0 or until an unknown field ends the input; fields not listed are kept
   * in unknownFields.
   */
  IdList(com.a.a.j input,
         com.a.a.n extensionRegistry)
          throws com.a.a.r
  {
    initFields();
    int mutable_bitField0_ = 0;
    com.a.a.i unknownFields_output = com.a.a.g.h();
    com.a.a.l unknownFields_codedOutput = com.a.a.l.a(unknownFields_output);
    try
    {
      boolean done = false;
      while (!done)
      {
        int tag = input.a();
        switch (tag)
        {
          case 0:
            done = true;
            break;
          default:
          {
            if (!a(input,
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
            total = input.d();
            break;
          }
          case 18:
          {
            com.a.a.g bs = input.f();
            bitField0_ |= 0x00000002;
            label = bs;
            break;
          }
          case 24:
          {
            // The first id replaces the shared empty list with a growable one; the bit stops later
            // ids from replacing it again.
            if ((mutable_bitField0_ & 0x00000004) != 0x00000004)
            {
              ids = new java.util.ArrayList<Long>();
              mutable_bitField0_ |= 0x00000004;
            }
            ids.add(input.c());
            break;
          }
          // Tag 26 is field 3 sent packed: one length, then ids until that length is used up.
          case 26:
          {
            int length = input.b(input.g());
            if ((mutable_bitField0_ & 0x00000004) != 0x00000004 &&
                input.l() > 0)
            {
              ids = new java.util.ArrayList<Long>();
              mutable_bitField0_ |= 0x00000004;
            }
            while (input.l() > 0)
            {
              ids.add(input.c());
            }
            input.c(length);
            break;
          }
          case 34:
          {
            com.a.a.g bs = input.f();
            if ((mutable_bitField0_ & 0x00000008) != 0x00000008)
            {
              names = new com.a.a.s();
              mutable_bitField0_ |= 0x00000008;
            }
            names.a(bs);
            break;
          }
        }
      }
    }
    catch (com.a.a.r e)
    {
      throw e.a(this);
    }
    catch (java.io.IOException e)
    {
      throw new com.a.a.r(
              e.getMessage()).a(this);
    }
    finally
    {
      // Runs even when parsing fails, so a partial message still exposes read-only lists.
      if ((mutable_bitField0_ & 0x00000004) == 0x00000004)
      {
        ids = java.util.Collections.unmodifiableList(ids);
      }
      if ((mutable_bitField0_ & 0x00000008) == 0x00000008)
      {
        names = names.b();
      }
      try
      {
        unknownFields_codedOutput.a();
      }
      catch (java.io.IOException e)
      {
      }
      finally
      {
        unknownFields = unknownFields_output.a();
      }
      c();
    }
  }
  
  public static com.a.a.aa PARSER = new IdListParser();
  
  public static IdList parseFrom(byte[] data)
          throws com.a.a.r
  {
    return (IdList) PARSER.b(data);
  }
  
  private int bitField0_;
  
  private int total;
  
  public boolean hasTotal()
  {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  
  public int getTotal()
  {
    return total;
  }
  
  private Object label;
  
  /**
   * Caches the decoded String only when bs.g() accepts the bytes, so those bytes are decoded again
   * on each call.
   */
  public String getLabel()
  {
    Object ref = label;
    if (ref instanceof String)
    {
      return (String) ref;
    }
    else
    {
      com.a.a.g bs =
          (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g())
      {
        label = s;
      }
      return s;
    }
  }
  
  /**
   * Swaps in the byte form so later writes do not have to encode the text again.
   */
  public com.a.a.g getLabelBytes()
  {
    Object ref = label;
    if (ref instanceof String)
    {
      com.a.a.g b = 
          com.a.a.g.a((String) ref);
      label = b;
      return b;
    }
    else
    {
      return (com.a.a.g) ref;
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
  
  private com.a.a.t names;
  
  public com.a.a.ab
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
    return (String) names.get(index);
  }
  
  private void initFields()
  {
    total = 0;
    label = "";
    ids = java.util.Collections.emptyList();
    names = com.a.a.s.a;
  }
  
  private byte memoizedIsInitialized = -1;
  
  /**
   * Only a missing total makes this false; the result is cached in memoizedIsInitialized, with -1
   * meaning not yet checked.
   */
  @Override
  public final boolean e()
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
    if (!hasTotal())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(com.a.a.l output)
          throws java.io.IOException
  {
    // Computes the size first so that its cached value is ready before writing.
    d();
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      output.a(1, total);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      output.a(2, getLabelBytes());
    }
    for (int i = 0; i < ids.size(); i++)
    {
      output.a(3, ids.get(i));
    }
    for (int i = 0; i < names.size(); i++)
    {
      output.a(4, names.c(i));
    }
    output.c(unknownFields);
  }
  
  private int memoizedSerializedSize = -1;
  
  @Override
  public int d()
  {
    int size = memoizedSerializedSize;
    if (size != -1)
    {
      return size;
    }
    
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      size += com.a.a.l
              .b(1, total);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      size += com.a.a.l
              .b(2, getLabelBytes());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < ids.size(); i++)
      {
        dataSize += com.a.a.l
                .d(ids.get(i));
      }
      size += dataSize;
      // One tag byte per id, because field 3 with wire type 0 has tag 24, which fits in one byte.
      size += 1 * getIdList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < names.size(); i++)
      {
        dataSize += com.a.a.l
                .b(names.c(i));
      }
      size += dataSize;
      // Likewise, field 4 has tag 34, which also takes one byte per name.
      size += 1 * getNameList().size();
    }
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }
}
