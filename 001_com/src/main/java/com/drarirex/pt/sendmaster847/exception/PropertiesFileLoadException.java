/*
 * Checked exception whose getMessage returns the constructor string held in its own field.
 */
package com.drarirex.pt.sendmaster847.exception;

public class PropertiesFileLoadException extends Exception {

    private String theError = null;

    public PropertiesFileLoadException(String error) {
        theError = error;
    }
    public String getMessage() {
        return theError;
    }

}
