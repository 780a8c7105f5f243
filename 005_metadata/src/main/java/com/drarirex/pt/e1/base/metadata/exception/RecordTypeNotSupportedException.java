/*
 * A checked exception, so callers of factories and directors must catch or declare it.
 */
package com.drarirex.pt.e1.base.metadata.exception;

/** A record of a type that the called factory or director does not handle. */
public class RecordTypeNotSupportedException extends Exception {

    public RecordTypeNotSupportedException(String message) {
        super(message);
    }
}
