package com.drabetix.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side view of Header; adds no members.
 */
public interface HeaderOrBuilder extends MessageLiteOrBuilder {

}
