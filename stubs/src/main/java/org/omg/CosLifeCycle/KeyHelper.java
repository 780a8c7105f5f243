/*
 * Stand-in for the OMG Life Cycle Service module CosLifeCycle, which no served CORBA jar holds:
 * the IDL-generated types the factory-finder stub uses, written from the OMG module definitions.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameComponentHelper;

/** Key: a sequence of name components. */
public abstract class KeyHelper {
    /**
     * Only read and write are given; an IDL-generated helper also has id, type, insert and
     * extract.
     */
    public static void write(OutputStream os, NameComponent[] value) {
        os.write_long(value.length);
        for (NameComponent c : value)
            NameComponentHelper.write(os, c);
    }

    public static NameComponent[] read(InputStream is) {
        NameComponent[] value = new NameComponent[is.read_long()];
        for (int i = 0; i < value.length; i++)
            value[i] = NameComponentHelper.read(is);
        return value;
    }
}
