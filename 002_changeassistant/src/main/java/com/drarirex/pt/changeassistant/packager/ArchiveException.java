package com.drarirex.pt.changeassistant.packager;

/**
 * This class provides the exceptions related to creating Archive.
 * 
 */
public class ArchiveException extends Exception {

    /**
     * Default constructor.
     * 
     * @param message -
     *            String
     * @param cause -
     *            Throwable
     */
    ArchiveException(String message, Throwable cause) {
        // Package-private, so only this package creates it. The cause may be null.
        super(message, cause);
    }
}
