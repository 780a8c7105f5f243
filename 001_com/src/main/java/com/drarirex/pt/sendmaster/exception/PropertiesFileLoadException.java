package com.drarirex.pt.sendmaster.exception;

/**
 * Raised when errors occur while loading a properties file.
 */
public class PropertiesFileLoadException extends Exception {

    private String theError = null;

    /**
     * Only a message string is stored; the underlying load failure is not attached.
     */
    public PropertiesFileLoadException(String theError) {
        this.theError = theError;
    }

    public String getMessage() {
        return theError;
    }
}
