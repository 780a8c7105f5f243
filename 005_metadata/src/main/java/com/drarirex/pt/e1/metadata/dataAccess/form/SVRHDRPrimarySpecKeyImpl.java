/*
 * Wraps a one-column key holding only an application name, stored as a string at position 0 of the
 * inherited alias-based value store.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRHDRPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class SVRHDRPrimarySpecKeyImpl extends SpecKeyImpl implements SVRHDRPrimarySpecKey {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        aliasLocationMap = new HashMap();
        aliasLocationMap.put("OBNM", new Integer(0));
    }

    /**
     * Relational key index
     */
    private final static int RDB_INDEX = 2;

    public SVRHDRPrimarySpecKeyImpl() {

        super(1, RDB_INDEX, aliasLocationMap, SVRHDRPrimarySpecKey.ALIASES);
    }

    public String getApplicationName() {

        return (String) super.getValue("OBNM");
    }

    public void setApplicationName(NID applicationName) {

        // applicationName must be non-null, since toString() is called on it directly; the getter
        // returns this stored string.
        super.setValue("OBNM", applicationName.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SVRHDRPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
