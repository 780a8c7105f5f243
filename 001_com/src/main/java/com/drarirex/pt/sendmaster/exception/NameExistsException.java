/*
 * A checked exception whose getMessage returns just the name given to its constructor.
 */
package com.drarirex.pt.sendmaster.exception;

/**
 * Raised when a name already exists.
 */
public class NameExistsException extends Exception {

    private String theName = null;

    public NameExistsException(String theName) {
        this.theName = theName;
    }

    public String getMessage() {
        return theName;
    }

}
