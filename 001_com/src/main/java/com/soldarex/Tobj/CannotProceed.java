/*
 * An exception with no fields, identified on the wire by CannotProceedHelper's repository id.
 */
package com.soldarex.Tobj;

/**
 * Raised when the finder cannot go on with the search.
 */
public final class CannotProceed extends org.omg.CORBA.UserException {
    public CannotProceed() {
        super(CannotProceedHelper.id());
    }
}
