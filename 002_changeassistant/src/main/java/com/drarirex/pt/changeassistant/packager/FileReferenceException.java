package com.drarirex.pt.changeassistant.packager;

/**
 * This class handles exceptions related to file reference.
 * 
 */
public class FileReferenceException extends Exception {

    /**
     * @param message -
     *            <code>String</code> The exception message
     * @param cause -
     *            <code>Throwable</code> The cause of the exception
     */
    FileReferenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
