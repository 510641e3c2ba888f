/*
 * Marker interface for Catalog, adding nothing beyond MessageLiteOrBuilder.
 */
package com.drabetix.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CatalogOrBuilder extends MessageLiteOrBuilder {

}
