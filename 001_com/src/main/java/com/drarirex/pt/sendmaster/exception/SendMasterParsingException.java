/*
 * A checked exception holding finished error text; SendMasterEIP prefixes that text with its class
 * title.
 */
package com.drarirex.pt.sendmaster.exception;

/**
 * Raised when parsing errors occur.
 */
public class SendMasterParsingException extends Exception {

    private String theError = null;

    public SendMasterParsingException(String theError) {
        this.theError = theError;
    }

    public String getMessage() {
        return theError;
    }

}
