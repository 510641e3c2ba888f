package com.drabetix.common;

/*
 * Callback for asynchronous requests: code is 200 on success, otherwise an
 * error code; note carries the result or an error message.
 * code is an HTTP status or a local error code; note may also be a byte payload.
 */
public interface ResultCallback {
    /**
     * Codes seen in use: 700 network, 600 decode, 1000 plus a server code, HTTP statuses
     * otherwise.
     */
    void onResult(int code, Object note);
}
