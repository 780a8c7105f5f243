/*
 * Declares the factory finder's operations: find factory references by a CosNaming key or by an id
 * string, either every match or just one, or list all registered factories. NoFactory reports that
 * nothing matched, while CannotProceed and RegistrarNotAvailable report that the finder itself
 * failed.
 */
package com.soldarex.Tobj;

import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosNaming.NameComponent;

/**
 * Finds the factories registered under a key or an id; the client side is _FactoryFinderStub.
 */
public interface FactoryFinder extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
    org.omg.CORBA.Object[] find_factories(NameComponent[] factory_key) throws NoFactory;

    org.omg.CORBA.Object[] find_factories_by_id(String filter_pattern) throws NoFactory, CannotProceed, RegistrarNotAvailable;

    org.omg.CORBA.Object find_one_factory(NameComponent[] factory_key) throws NoFactory, CannotProceed, RegistrarNotAvailable;

    org.omg.CORBA.Object find_one_factory_by_id(String factory_id) throws NoFactory, CannotProceed, RegistrarNotAvailable;

    FactoryComponent[] list_factories() throws CannotProceed, RegistrarNotAvailable;
}
