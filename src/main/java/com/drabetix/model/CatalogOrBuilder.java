package com.drabetix.model;

import com.a.a.z;

/**
 * Read-side view of Catalog; adds no members.
 */
public interface CatalogOrBuilder extends z {

}
