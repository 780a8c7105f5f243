package com.drarirex.pt.sendmaster.exception;

/**
 * Raised when errors occur while parsing MIME content.
 */
public class MIMEParseException extends Exception {

    private String theError = null;

    /**
     * The text is held here and returned by the overridden getMessage; no cause is kept.
     */
    public MIMEParseException(String theError) {
        this.theError = theError;
    }

    public String getMessage() {
        return theError;
    }

}
