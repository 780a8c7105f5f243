/*
 * Marshals a factory listing as a CORBA long count followed, for each entry, by its id string and
 * its object reference; read expects exactly this order.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * FactoryListing: a sequence of FactoryComponent (id, then reference).
 */
public abstract class FactoryListingHelper {
    public static void write(OutputStream os, FactoryComponent[] value) {
        os.write_long(value.length);
        for (FactoryComponent c : value) {
            os.write_string(c.factory_id);
            os.write_Object(c.factory_ior);
        }
    }

    public static FactoryComponent[] read(InputStream is) {
        // The count read first sizes the array, so a count of zero gives an empty listing.
        FactoryComponent[] value = new FactoryComponent[is.read_long()];
        for (int i = 0; i < value.length; i++)
            value[i] = new FactoryComponent(is.read_string(), is.read_Object());
        return value;
    }
}
