/*
 * Stand-in for the OMG Life Cycle Service module CosLifeCycle, which no served CORBA jar holds:
 * the IDL-generated types the factory-finder stub uses, written from the OMG module definitions.
 */
package org.omg.CosLifeCycle;

import org.omg.CosNaming.NameComponent;

/** Raised when no factory answers to the key searched for. */
public final class NoFactory extends org.omg.CORBA.UserException {
    public NameComponent[] search_key;

    /**
     * Only this constructor exists; the IDL mapping also gives an exception a no-argument
     * constructor and one that takes a reason string.
     */
    public NoFactory(NameComponent[] search_key) {
        super(NoFactoryHelper.id());
        this.search_key = search_key;
    }
}
