package com.drabetix.model;

/**
 * Builds a Transaction (a portfolio's id and name); used by the replies that carry one.
 */
public final class TransactionBuilder extends ProtoBuilder<Transaction, TransactionBuilder> {
    private int bitField0;
    private Object account = "";
    private Object symbol = "";
    private long volume;
    private long amount;
    private Object remark = "";

    static TransactionBuilder create() {
        return new TransactionBuilder();
    }

    @Override
    public TransactionBuilder mergeFrom(Transaction other) {
        if (other.hasAccount()) { bitField0 |= 0x00000001; account = other.account; }
        if (other.hasSymbol()) { bitField0 |= 0x00000002; symbol = other.symbol; }
        if (other.hasVolume()) { bitField0 |= 0x00000004; volume = other.getVolume(); }
        if (other.hasAmount()) { bitField0 |= 0x00000008; amount = other.getAmount(); }
        if (other.hasRemark()) { bitField0 |= 0x00000010; remark = other.remark; }
        return this;
    }

    @Override
    public Transaction buildPartial() {
        Transaction result = new Transaction(this);
        result.bitField0 = bitField0;
        result.account = account;
        result.symbol = symbol;
        result.volume = volume;
        result.amount = amount;
        result.remark = remark;
        return result;
    }
}
