/*
 * Marker interface for Envelope; it declares no members of its own.
 */
package com.drabetix.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {

}
