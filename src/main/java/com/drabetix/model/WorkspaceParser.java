/*
 * Connects the protobuf Parser API to Workspace's package-private constructor. Every
 * AbstractParser parse call reaches parsePartialFrom and yields one new Workspace, either partial
 * or whole.
 */
package com.drabetix.model;

class WorkspaceParser extends com.google.protobuf.AbstractParser<Workspace> {
    @Override
    public Workspace parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseWorkspace(input,extensionRegistry);
    }
    public Workspace parseWorkspace(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return  new Workspace(input,extensionRegistry);
    }
}
