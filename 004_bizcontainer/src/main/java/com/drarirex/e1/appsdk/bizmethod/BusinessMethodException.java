/*
 * Checked exception with a message and an optional cause, which business methods must declare or
 * handle.
 */
package com.drarirex.e1.appsdk.bizmethod;

/** Raised by a business method; carried to the caller in its response. */
public class BusinessMethodException extends Exception {

    public BusinessMethodException(String message) {
        super(message);
    }

    public BusinessMethodException(String message, Throwable cause) {
        super(message, cause);
    }
}
