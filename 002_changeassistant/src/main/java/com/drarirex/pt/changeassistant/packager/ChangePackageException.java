package com.drarirex.pt.changeassistant.packager;

/**
 * Exception raised while handling a change package.
 * 
 */

public class ChangePackageException extends Exception {

    /**
     * @param message -
     *            <code>String</code> The exception message
     * @param cause -
     *            <code>Throwable</code> The cause of the exception
     */
    ChangePackageException(String message, Throwable cause) {
        // Package-private, so only this package creates it. The cause may be null.
        super(message, cause);
    }
}
