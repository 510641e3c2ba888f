package com.drabetix.model;

/**
 * Read view shared by PortfolioIdentity and its builder; it adds no members.
 */
public interface PortfolioIdentityOrBuilder extends
		com.google.protobuf.MessageLiteOrBuilder {

}
