/*
 * A public, mutable pair set by the constructor; FactoryListingHelper writes the id first, then
 * the reference.
 */
package com.soldarex.Tobj;

/**
 * One entry of a factory listing: the factory's id and its reference.
 */
public final class FactoryComponent implements org.omg.CORBA.portable.IDLEntity {
    public String factory_id;
    public org.omg.CORBA.Object factory_ior;

    public FactoryComponent(String factory_id, org.omg.CORBA.Object factory_ior) {
        this.factory_id = factory_id;
        this.factory_ior = factory_ior;
    }
}
