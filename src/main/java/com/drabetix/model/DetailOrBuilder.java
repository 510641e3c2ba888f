package com.drabetix.model;

import com.a.a.z;

/**
 * Read-side view of Detail; adds no members.
 */
public interface DetailOrBuilder extends z {

}
