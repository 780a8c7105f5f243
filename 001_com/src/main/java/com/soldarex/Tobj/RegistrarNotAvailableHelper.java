/*
 * Marshals RegistrarNotAvailable, which has no members, as its repository id string alone; read
 * consumes that string and returns a fresh instance.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class RegistrarNotAvailableHelper {
    public static String id() {
        return "IDL:soldarex.com/Tobj/RegistrarNotAvailable:1.0";
    }

    public static void write(OutputStream os, RegistrarNotAvailable value) {
        os.write_string(id());
    }

    public static RegistrarNotAvailable read(InputStream is) {
        is.read_string();
        return new RegistrarNotAvailable();
    }
}
