/*
 * Checked exception, so every typed DSOLiteralItem accessor that declares it forces its callers to
 * catch or declare it.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

/** A data structure object was asked for a value its type does not hold. */
public class IllegalCallException extends Exception {

    public IllegalCallException(String message) {
        super(message);
    }
}
