package com.drabetix.model;

/**
 * Final class with no members.
 */
public final class ProtoConstants {
}
