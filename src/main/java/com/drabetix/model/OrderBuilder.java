/*
 * Collects the four fields of an Order, each marked by a bit in bitField0, and copies both values
 * and bits into the Order that buildPartial returns.
 */
package com.drabetix.model;

/**
 * Builds the modify-transaction request. setPortId sets portId (field 1), setTid sets tid
 * (field 2, the old tid), setSecId sets secId (field 3, the old secId) and setTransaction sets
 * transaction (field 4, the replacement record).
 */
public final class OrderBuilder extends ProtoBuilder<Order, OrderBuilder> {
    private int bitField0;
    private Object portId = "";
    private long tid;
    private Object secId = "";
    /**
     * Starts as the default SessionRecord, so an order built without setTransaction still holds a
     * record object rather than null.
     */
    private SessionRecord transaction = SessionRecord.getDefaultInstance();

    static OrderBuilder create() {
        return new OrderBuilder();
    }

    public OrderBuilder setPortId(String portId) {
        bitField0 |= 0x00000001;
        this.portId = portId;
        return this;
    }

    public OrderBuilder setTid(long tid) {
        bitField0 |= 0x00000002;
        this.tid = tid;
        return this;
    }

    public OrderBuilder setSecId(String secId) {
        bitField0 |= 0x00000004;
        this.secId = secId;
        return this;
    }

    public OrderBuilder setTransaction(SessionRecord transaction) {
        bitField0 |= 0x00000008;
        this.transaction = transaction;
        return this;
    }

    @Override
    public OrderBuilder mergeFrom(Order other) {
        if (other.hasPortId()) { bitField0 |= 0x00000001; portId = other.portId; }
        if (other.hasTid()) setTid(other.getTid());
        if (other.hasSecId()) { bitField0 |= 0x00000004; secId = other.secId; }
        // The whole record of other replaces this builder's one; its fields are not merged one by
        // one.
        if (other.hasTransaction()) setTransaction(other.getTransaction());
        return this;
    }

    @Override
    public Order buildPartial() {
        Order result = new Order(this);
        result.bitField0 = bitField0;
        result.portId = portId;
        result.tid = tid;
        result.secId = secId;
        // The result holds the same SessionRecord object as the builder, not a copy.
        result.transaction = transaction;
        return result;
    }
}
