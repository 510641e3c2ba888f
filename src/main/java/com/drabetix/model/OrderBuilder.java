package com.drabetix.model;

/**
 * Builds the modify-transaction request. setPortId sets symbol (field 1), setTid sets quantity
 * (field 2, the old tid), setSecId sets note (field 3, the old secId) and setTransaction sets
 * quote (field 4, the replacement record).
 */
public final class OrderBuilder extends ProtoBuilder<Order, OrderBuilder> {
    private int bitField0;
    private Object symbol = "";
    private long quantity;
    private Object note = "";
    private SessionRecord quote = SessionRecord.getDefaultInstance();

    static OrderBuilder create() {
        return new OrderBuilder();
    }

    public OrderBuilder setPortId(String portId) {
        bitField0 |= 0x00000001;
        symbol = portId;
        return this;
    }

    public OrderBuilder setTid(long tid) {
        bitField0 |= 0x00000002;
        quantity = tid;
        return this;
    }

    public OrderBuilder setSecId(String secId) {
        bitField0 |= 0x00000004;
        note = secId;
        return this;
    }

    public OrderBuilder setTransaction(SessionRecord transaction) {
        bitField0 |= 0x00000008;
        quote = transaction;
        return this;
    }

    @Override
    public OrderBuilder mergeFrom(Order other) {
        if (other.hasSymbol()) { bitField0 |= 0x00000001; symbol = other.symbol; }
        if (other.hasQuantity()) setTid(other.getQuantity());
        if (other.hasNote()) { bitField0 |= 0x00000004; note = other.note; }
        if (other.hasQuote()) setTransaction(other.getQuote());
        return this;
    }

    @Override
    public Order buildPartial() {
        Order result = new Order(this);
        result.bitField0 = bitField0;
        result.symbol = symbol;
        result.quantity = quantity;
        result.note = note;
        result.quote = quote;
        return result;
    }
}
