/*
 * Stand-in for the OMG Life Cycle Service module CosLifeCycle, which no served CORBA jar holds:
 * the IDL-generated types the factory-finder stub uses, written from the OMG module definitions.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Factories: a sequence of object references. */
public abstract class FactoriesHelper {
    /**
     * Only read and write are given; an IDL-generated helper also has id, type, insert and
     * extract.
     */
    public static void write(OutputStream os, org.omg.CORBA.Object[] value) {
        os.write_long(value.length);
        for (org.omg.CORBA.Object o : value)
            os.write_Object(o);
    }

    public static org.omg.CORBA.Object[] read(InputStream is) {
        org.omg.CORBA.Object[] value = new org.omg.CORBA.Object[is.read_long()];
        for (int i = 0; i < value.length; i++)
            value[i] = is.read_Object();
        return value;
    }
}
