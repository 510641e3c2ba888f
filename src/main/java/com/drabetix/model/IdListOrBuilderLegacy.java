package com.drabetix.model;

/**
 * Marker interface with no members of its own.
 */
public interface IdListOrBuilderLegacy
    extends com.a.a.z
{
}
