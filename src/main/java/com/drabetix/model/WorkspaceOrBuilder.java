/*
 * Marker interface for Workspace; it declares nothing beyond MessageLiteOrBuilder.
 */
package com.drabetix.model;

public interface WorkspaceOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {

}
