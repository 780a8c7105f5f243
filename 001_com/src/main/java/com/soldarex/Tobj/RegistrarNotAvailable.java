/*
 * An exception with no fields, identified on the wire by RegistrarNotAvailableHelper's repository
 * id.
 */
package com.soldarex.Tobj;

/**
 * Raised when the factory registrar cannot be reached.
 */
public final class RegistrarNotAvailable extends org.omg.CORBA.UserException {
    public RegistrarNotAvailable() {
        super(RegistrarNotAvailableHelper.id());
    }
}
