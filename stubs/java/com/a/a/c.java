// Stand-in for the protobuf lite runtime under the names the message classes use: AbstractParser.
package com.a.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract class c extends com.google.protobuf.AbstractParser<x> implements aa {
    @Override
    public x parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (x) a(new j(input), new n(extensionRegistry));
    }

    @Override
    public Object b(byte[] data) throws r {
        try {
            return parseFrom(data);
        } catch (r e) {
            throw e;
        } catch (InvalidProtocolBufferException e) {
            // a missing required field or a bad end tag comes back as the plain protobuf exception
            throw (r) new r(e.getMessage()).setUnfinishedMessage(e.getUnfinishedMessage());
        }
    }
}
