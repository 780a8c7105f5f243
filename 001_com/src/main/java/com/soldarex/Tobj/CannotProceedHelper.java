/*
 * Marshals CannotProceed, which has no members, as its repository id string alone; read consumes
 * that string and returns a fresh instance.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CannotProceedHelper {
    public static String id() {
        return "IDL:soldarex.com/Tobj/CannotProceed:1.0";
    }

    public static void write(OutputStream os, CannotProceed value) {
        os.write_string(id());
    }

    public static CannotProceed read(InputStream is) {
        is.read_string();
        return new CannotProceed();
    }
}
