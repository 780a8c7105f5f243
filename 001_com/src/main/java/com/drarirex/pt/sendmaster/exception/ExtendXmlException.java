package com.drarirex.pt.sendmaster.exception;

/**
 * ExtendXmlException class.  This class is used for any exception with ExtendXML
 */
public class ExtendXmlException extends Exception {

    private String theError = null;

    /**
     * SendMasterEIP copies only this text into its own exceptions, prefixed by its title.
     */
    public ExtendXmlException(String theError) {
        this.theError = theError;
    }

    public String getMessage() {
        return theError;
    }

}
