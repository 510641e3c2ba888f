package com.drabetix.model;

import com.a.a.z;

/**
 * Read-side view of Envelope; adds no members.
 */
public interface EnvelopeOrBuilder extends z {

}
