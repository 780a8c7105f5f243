/*
 * Stand-in for the OMG Life Cycle Service module CosLifeCycle, which no served CORBA jar holds:
 * the IDL-generated types the factory-finder stub uses, written from the OMG module definitions.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NoFactoryHelper {
    public static String id() {
        return "IDL:omg.org/CosLifeCycle/NoFactory:1.0";
    }

    /**
     * No type, insert or extract here, unlike an IDL-generated exception helper.
     */
    public static void write(OutputStream os, NoFactory value) {
        os.write_string(id());
        KeyHelper.write(os, value.search_key);
    }

    public static NoFactory read(InputStream is) {
        is.read_string();
        return new NoFactory(KeyHelper.read(is));
    }
}
