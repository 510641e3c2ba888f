package com.drabetix.model;

import com.a.a.z;

/**
 * Read-side view of Header2; adds no members.
 */
public interface HeaderOrBuilder extends z {

}
