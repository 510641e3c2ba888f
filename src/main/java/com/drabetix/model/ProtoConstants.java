package com.drabetix.model;

/**
 * Final class with no members, so it holds no constants yet.
 */
public final class ProtoConstants {
}
