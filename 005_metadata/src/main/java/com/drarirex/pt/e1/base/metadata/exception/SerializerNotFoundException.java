/*
 * A checked exception raised when asking for a serializer form that does not exist.
 */
package com.drarirex.pt.e1.base.metadata.exception;

/** No serializer is available for the requested form. */
public class SerializerNotFoundException extends Exception {

    public SerializerNotFoundException(String message) {
        super(message);
    }
}
