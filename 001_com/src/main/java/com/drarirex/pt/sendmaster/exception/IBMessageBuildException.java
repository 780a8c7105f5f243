package com.drarirex.pt.sendmaster.exception;

/**
 * Exception raised when errors are encountered while building an IB message
 */
public class IBMessageBuildException extends Exception {

    private String theError = null;

    /**
     * No cause is stored, so a wrapped failure keeps only its message text.
     */
    public IBMessageBuildException(String theError) {
        this.theError = theError;
    }

    public String getMessage() {
        return theError;
    }

}
