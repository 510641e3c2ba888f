/*
 * Plain JUnit checks of the protobuf messages behind trades. One test builds a trade record, wraps
 * it in a RepeatedBytesMessage, serialises it and parses it back, then checks every field. The
 * other shows that a record lacking a required field is refused at parse time with
 * InvalidProtocolBufferException.
 */
package com.drabetix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;

public class TransactionMessageTest {

    /** A trade record as the add screen builds it, sent as PortfolioManager.addTransactions sends it. */
    @Test
    public void addRequestRoundTrip() throws Exception {
        // tid and time hold the same millisecond value, as the comment above says the add screen
        // builds it.
        SessionRecord trade = SessionRecord.newBuilder()
                .setTid(1577928600007L).setTime(1577928600007L)
                .setTradeType(1)
                .setSymbol("XSHG.ST.600030").setExchange("XSHG").setType("ST")
                .setCode("600030").setName("中信证券")
                .setQuantity(100).setPrice(25.5).setFee(5).setFlag(1)
                .build();
        RepeatedBytesMessageBuilder builder = RepeatedBytesMessage.newBuilder();
        builder.addAllTransactions(Collections.singletonList(trade));
        builder.setPortId("p1");
        // These bytes are the request body; parsing them back checks the wire form, not the
        // builder.
        byte[] body = builder.build().toByteArray();

        RepeatedBytesMessage sent = RepeatedBytesMessage.PARSER.parseFrom(body);
        // portId is held as bytes, so it is decoded as UTF-8 before comparing.
        assertEquals("p1", sent.getPortId().toStringUtf8());
        assertEquals(1, sent.getTransactionCount());
        SessionRecord r = sent.getTransaction(0);
        assertEquals(1577928600007L, r.getTid());
        assertEquals(1577928600007L, r.getTime());
        assertEquals(1, r.getTradeType());
        assertEquals("XSHG.ST.600030", r.getSymbol());
        assertEquals("XSHG", r.getExchangeBytes().toStringUtf8());
        assertEquals("ST", r.getType());
        assertEquals("600030", r.getCode());
        assertEquals("中信证券", r.getName());
        // A delta of 0 demands exact doubles, which holds because the values go through unchanged.
        assertEquals(100, r.getQuantity(), 0);
        assertEquals(25.5, r.getPrice(), 0);
        assertEquals(5, r.getFee(), 0);
        assertEquals(1, r.getFlag());
    }

    /** A record without its required trade time is refused with the exception the callers catch. */
    @Test
    public void missingRequiredFieldFailsToParse() {
        // buildPartial skips the required-field check that build() would fail on, so the bytes can
        // be produced and the parser tested on them.
        byte[] noTime = SessionRecord.newBuilder().setSymbol("C999999").setTradeType(0)
                .setQuantity(100).buildPartial().toByteArray();
        try {
            SessionRecord.parseFrom(noTime);
            fail("parsed a record without endTime");
        } catch (com.google.protobuf.InvalidProtocolBufferException expected) {
        }
    }
}
