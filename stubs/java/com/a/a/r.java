// Stand-in for the protobuf lite runtime under the names the message classes use: InvalidProtocolBufferException.
package com.a.a;

public class r extends com.google.protobuf.InvalidProtocolBufferException {
    public r(String description) {
        super(description);
    }

    /** setUnfinishedMessage */
    public r a(x unfinishedMessage) {
        setUnfinishedMessage(unfinishedMessage);
        return this;
    }
}
