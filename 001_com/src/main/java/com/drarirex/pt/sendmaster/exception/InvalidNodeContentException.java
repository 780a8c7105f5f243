package com.drarirex.pt.sendmaster.exception;

/**
 * Raised when parsing errors occur while processing an XML node.
 */
public class InvalidNodeContentException extends Exception {

    private String theError = null;

    /**
     * Thrown by the SendMasterEIP Node constructor, with messages starting "SendMasterEIP: ".
     */
    public InvalidNodeContentException(String theError) {
        this.theError = theError;
    }

    public String getMessage() {
        return theError;
    }

}
