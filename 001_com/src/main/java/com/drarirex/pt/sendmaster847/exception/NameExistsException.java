/*
 * Checked exception that stores the given name and returns it as its message.
 */
package com.drarirex.pt.sendmaster847.exception;

public class NameExistsException extends Exception {

    private String theName = null;

    public NameExistsException(String name) {
        theName = name;
    }
    public String getMessage() {
        return theName;
    }

}
