/*
 * Wraps a one-column key holding only a form name, stored as a string at position 0 of the
 * inherited alias-based value store.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLSpecKey2;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class SVRDTLSpecKey2Impl extends SpecKeyImpl implements SVRDTLSpecKey2 {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        aliasLocationMap = new HashMap();
        aliasLocationMap.put("FMNM", new Integer(0));
    }

    /**
     * Relational key index
     */
    private final static int RDB_INDEX = 4;

    public SVRDTLSpecKey2Impl() {

        // The first argument is 2, as in the other Key2 class, and RDB_INDEX is 4.
        super(2, RDB_INDEX, aliasLocationMap, SVRDTLSpecKey2.ALIASES);
    }

    public String getFormName() {

        return (String) super.getValue("FMNM");
    }

    public void setFormName(NID formName) {


        // formName must be non-null, because it is dereferenced without a check.
        super.setValue("FMNM", formName.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SVRDTLSpecKey2: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
