package com.drabetix.model2;

/**
 * Empty interface marking FundInfo's read view.
 */
public interface FundInfoOrBuilder extends com.a.a.z
{
}
