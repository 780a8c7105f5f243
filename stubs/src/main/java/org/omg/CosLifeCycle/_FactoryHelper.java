/*
 * Stand-in for the OMG Life Cycle Service module CosLifeCycle, which no served CORBA jar holds:
 * the IDL-generated types the factory-finder stub uses, written from the OMG module definitions.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Factory: an object reference. */
public abstract class _FactoryHelper {
    /**
     * The plain object reference is passed through without narrowing, whereas a helper generated
     * for an IDL interface narrows it to that interface's type.
     */
    public static void write(OutputStream os, org.omg.CORBA.Object value) {
        os.write_Object(value);
    }

    public static org.omg.CORBA.Object read(InputStream is) {
        return is.read_Object();
    }
}
