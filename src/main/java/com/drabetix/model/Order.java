package com.drabetix.model;

/**
 * Message in which symbol, quantity, note and quote are all required by e().
 */
public final class Order
    extends com.a.a.o
    implements OrderOrBuilder
{
  // Use Order.newBuilder() to construct.
  Order(com.a.a.p builder)
  {
    super(builder);
    unknownFields = builder.c();
  }
  private Order(boolean hasSkipInit_ignoreMe)
  {
    unknownFields = com.a.a.g.a;
  }

  private static final Order defaultInstance =
      new Order(true);

  static
  {
    defaultInstance.initFields();
  }

  public static Order getDefaultInstance()
  {
    return defaultInstance;
  }

  public static OrderBuilder newBuilder()
  {
    return OrderBuilder.create();
  }

  final com.a.a.g unknownFields;

  /**
   * Unlike the other messages, no field here is repeated, so no mutable bits are tracked.
   */
  Order(com.a.a.j input,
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
          case 10:
          {
            com.a.a.g bs = input.f();
            bitField0 |= 0x00000001;
            symbol = bs;
            break;
          }
          case 16:
          {
            bitField0 |= 0x00000002;
            quantity = input.c();
            break;
          }
          case 26:
          {
            com.a.a.g bs = input.f();
            bitField0 |= 0x00000004;
            note = bs;
            break;
          }
          // A second quote field is merged into the first through a builder rather than replacing
          // it.
          case 34:
          {
            SessionRecordBuilder subBuilder = null;
            if (((bitField0 & 0x00000008) == 0x00000008))
            {
              subBuilder = quote.toBuilder();
            }
            quote = (SessionRecord) input.a(SessionRecord.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.a(quote);
              quote = subBuilder.g();
            }
            bitField0 |= 0x00000008;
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

  public static com.a.a.aa PARSER = new OrderParser();

  int bitField0;

  Object symbol;

  public boolean hasSymbol()
  {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }

  /**
   * Always returns bytes and stores the encoded form back into symbol.
   */
  public com.a.a.g getSymbol()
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

  long quantity;

  public boolean hasQuantity()
  {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }

  public long getQuantity()
  {
    return quantity;
  }

  Object note;

  public boolean hasNote()
  {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }

  public com.a.a.g getNoteBytes()
  {
    Object ref = note;
    if (ref instanceof String)
    {
      com.a.a.g b =
          com.a.a.g.a((String) ref);
      note = b;
      return b;
    }
    else
    {
      return (com.a.a.g) ref;
    }
  }

  SessionRecord quote;

  public boolean hasQuote()
  {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }

  public SessionRecord getQuote()
  {
    return quote;
  }

  /**
   * Leaves quote as the shared default instance until one is parsed.
   */
  private void initFields()
  {
    symbol = "";
    quantity = 0L;
    note = "";
    quote = SessionRecord.getDefaultInstance();
  }

  private byte memoizedIsInitialized = -1;

  /**
   * Any of the four fields missing, or a quote that fails its own check, gives false, and that
   * result is cached.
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
    if (!hasSymbol())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasQuantity())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasNote())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasQuote())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getQuote().e())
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
    d();
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      output.a(1, getSymbol());
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      output.a(2, quantity);
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      output.a(3, getNoteBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008))
    {
      output.a(4, quote);
    }
    output.c(unknownFields);
  }

  /**
   * Set once and reused, so d() does not add up the fields again.
   */
  private int memoizedSize = -1;

  @Override
  public int d()
  {
    int size = memoizedSize;
    if (size != -1)
    {
      return size;
    }

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001))
    {
      size += com.a.a.l
              .b(1, getSymbol());
    }
    if (((bitField0 & 0x00000002) == 0x00000002))
    {
      size += com.a.a.l
              .b(2, quantity);
    }
    if (((bitField0 & 0x00000004) == 0x00000004))
    {
      size += com.a.a.l
              .b(3, getNoteBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008))
    {
      size += com.a.a.l
              .b(4, quote);
    }
    size += unknownFields.a();
    memoizedSize = size;
    return size;
  }
}
