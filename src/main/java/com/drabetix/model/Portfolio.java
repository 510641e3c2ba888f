package com.drabetix.model;

/**
 * Message with a required version, an optional label and repeated holdings in field 10.
 */
public final class Portfolio
    extends com.a.a.o
    implements PortfolioOrBuilder
{
  private Portfolio(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.a.a.g.a;
  }

  private static final Portfolio defaultInstance =
      new Portfolio(true);

  static
  {
    defaultInstance.initFields();
  }

  private final com.a.a.g unknownFields;

  /**
   * Holdings are parsed in field order; unknown tags go into unknownFields.
   */
  Portfolio(com.a.a.j input,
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
            version = input.d();
            break;
          }
          case 18:
          {
            com.a.a.g bs = input.f();
            bitField0_ |= 0x00000002;
            label = bs;
            break;
          }
          // Tag 82 is field 10 with wire type 2, so each holding is a length-delimited
          // SessionRecord.
          case 82:
          {
            if ((mutable_bitField0_ & 0x00000004) != 0x00000004)
            {
              holdings = new java.util.ArrayList<SessionRecord>();
              mutable_bitField0_ |= 0x00000004;
            }
            holdings.add((SessionRecord) input.a(SessionRecord.PARSER, extensionRegistry));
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
      // Done in finally, so holdings are read-only even if parsing throws.
      if ((mutable_bitField0_ & 0x00000004) == 0x00000004)
      {
        holdings = java.util.Collections.unmodifiableList(holdings);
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

  public static com.a.a.aa PARSER = new PortfolioParser();

  public static Portfolio parseFrom(byte[] data)
          throws com.a.a.r
  {
    return (Portfolio) PARSER.b(data);
  }

  private int bitField0_;

  private int version;

  public boolean hasVersion()
  {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public int getVersion()
  {
    return version;
  }

  private Object label;

  /**
   * Caches the decoded String only when bs.g() accepts it, as in IdList.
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

  private java.util.List<SessionRecord> holdings;

  public java.util.List<SessionRecord>
  getHoldingsList()
  {
    return holdings;
  }

  public int getHoldingsCount()
  {
    return holdings.size();
  }

  public SessionRecord getHoldings(int index)
  {
    return holdings.get(index);
  }

  private void initFields()
  {
    version = 0;
    label = "";
    holdings = java.util.Collections.emptyList();
  }

  private byte memoizedIsInitialized = -1;

  /**
   * Needs a version, and every holding must pass its own e() check; one failure is cached as 0.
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
    if (!hasVersion())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getHoldingsCount(); i++)
    {
      if (!getHoldings(i).e())
      {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void a(com.a.a.l output)
          throws java.io.IOException
  {
    d();
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      output.a(1, version);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      output.a(2, getLabelBytes());
    }
    for (int i = 0; i < holdings.size(); i++)
    {
      output.a(10, holdings.get(i));
    }
    output.c(unknownFields);
  }

  private int memoizedSerializedSize = -1;

  /**
   * The total is cached after the first call, so it relies on the message never being changed
   * afterwards.
   */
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
              .b(1, version);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      size += com.a.a.l
              .b(2, getLabelBytes());
    }
    for (int i = 0; i < holdings.size(); i++)
    {
      size += com.a.a.l
              .b(10, holdings.get(i));
    }
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }
}
