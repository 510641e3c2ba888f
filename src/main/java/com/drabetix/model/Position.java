package com.drabetix.model;

/**
 * Message that requires accountId; symbol and quote may be left out.
 */
public final class Position
    extends com.a.a.o
    implements PositionOrBuilder
{
  private Position(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.a.a.g.a;
  }

  private static final Position defaultInstance =
      new Position(true);

  static
  {
    defaultInstance.initFields();
  }

  private final com.a.a.g unknownFields;

  Position(com.a.a.j input,
           com.a.a.n extensionRegistry)
          throws com.a.a.r
  {
    initFields();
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
            bitField0 |= 0x00000001;
            accountId = input.d();
            break;
          }
          case 18:
          {
            com.a.a.g bs = input.f();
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
            quote = (SessionRecord) input.a(SessionRecord.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.a(quote);
              quote = subBuilder.g();
            }
            bitField0 |= 0x00000004;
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

  public static com.a.a.aa PARSER = new PositionParser();

  public static Position parseFrom(byte[] data)
          throws com.a.a.r
  {
    return (Position) PARSER.b(data);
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
   * Decodes symbol lazily and caches the String only when bs.g() accepts it.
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
      com.a.a.g bs =
          (com.a.a.g) ref;
      String s = bs.f();
      if (bs.g())
      {
        symbol = s;
      }
      return s;
    }
  }

  public com.a.a.g getSymbolBytes()
  {
    Object ref = symbol;
    if (ref instanceof String)
    {
      com.a.a.g b =
          com.a.a.g.a((String) ref);
      symbol = b;
      return b;
    }
    else
    {
      return (com.a.a.g) ref;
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
    if (!hasAccountId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasQuote())
    {
      if (!getQuote().e())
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
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      output.a(1, accountId);
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      output.a(2, getSymbolBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      output.a(3, quote);
    }
    output.c(unknownFields);
  }

  private int memoizedSerializedSize = -1;

  /**
   * Cached size; only the fields whose bits are set are counted.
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
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      size += com.a.a.l
              .b(1, accountId);
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      size += com.a.a.l
              .b(2, getSymbolBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      size += com.a.a.l
              .b(3, quote);
    }
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }
}
