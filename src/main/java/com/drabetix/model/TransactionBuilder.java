/*
 * Copies a Transaction's five fields from another Transaction in mergeFrom and back into a new
 * Transaction in buildPartial; there are no setters, so mergeFrom is the only way to fill it.
 */
package com.drabetix.model;

/**
 * Builds a Transaction (a portfolio's id and name); used by the replies that carry one.
 */
public final class TransactionBuilder extends ProtoBuilder<Transaction, TransactionBuilder> {
    private int bitField0;
    private Object portId = "";
    private Object name = "";
    private long volume;
    private long amount;
    private Object remark = "";

    static TransactionBuilder create() {
        return new TransactionBuilder();
    }

    @Override
    public TransactionBuilder mergeFrom(Transaction other) {
        // Each field present in other overwrites this one and sets its bit, 0x1 for portId through
        // 0x10 for remark; absent fields stay untouched.
        if (other.hasPortId()) { bitField0 |= 0x00000001; portId = other.portId; }
        if (other.hasName()) { bitField0 |= 0x00000002; name = other.name; }
        if (other.hasVolume()) { bitField0 |= 0x00000004; volume = other.getVolume(); }
        if (other.hasAmount()) { bitField0 |= 0x00000008; amount = other.getAmount(); }
        if (other.hasRemark()) { bitField0 |= 0x00000010; remark = other.remark; }
        return this;
    }

    @Override
    public Transaction buildPartial() {
        Transaction result = new Transaction(this);
        result.bitField0 = bitField0;
        result.portId = portId;
        result.name = name;
        result.volume = volume;
        result.amount = amount;
        result.remark = remark;
        return result;
    }
}
