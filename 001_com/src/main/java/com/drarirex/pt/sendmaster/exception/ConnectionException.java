/*
 * A checked exception for connection failures that stores its own error text and returns it from
 * getMessage.
 */
package com.drarirex.pt.sendmaster.exception;

/**
 * SendMaster ConnectionException Class.
 */
public class ConnectionException extends Exception {

    private String                          theError              = null;

    public ConnectionException(String theError) {
        this.theError = theError;
    }

    public String getMessage() {
        return theError;
    }


}
