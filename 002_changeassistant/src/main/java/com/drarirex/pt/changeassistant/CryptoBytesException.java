/*
 * Checked exception that carries only a detail message.
 */
package com.drarirex.pt.changeassistant;

public class CryptoBytesException extends Exception {

    /**
     * Constructor for CryptoBytesException.
     * @param message the detail message
     */
    public CryptoBytesException(String message) {
        super(message);
    }

}
