// Stand-in for the protobuf lite runtime under the names the message classes use: ExtensionRegistryLite.
package com.a.a;

public class n {
    final com.google.protobuf.ExtensionRegistryLite registry;

    n(com.google.protobuf.ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
