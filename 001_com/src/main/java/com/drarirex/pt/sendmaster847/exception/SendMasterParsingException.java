/*
 * Checked exception; its message is the constructor string exactly, since getMessage returns only
 * that field.
 */
package com.drarirex.pt.sendmaster847.exception;

public class SendMasterParsingException extends Exception {

    private String theError = null;

    public SendMasterParsingException(String error) {
        theError = error;
    }
    public String getMessage() {
        return theError;
    }

}
