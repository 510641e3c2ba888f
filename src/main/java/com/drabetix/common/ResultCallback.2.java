package com.drabetix.common;

/**
 * code is an HTTP status or a local error code. result is a message or a byte payload.
 */
public interface ResultCallback {
    void onResult(int code, Object result);
}
