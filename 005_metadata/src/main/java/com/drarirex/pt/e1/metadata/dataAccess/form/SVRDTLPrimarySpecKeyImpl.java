/*
 * Gives a typed view over a two-column key of application name and form name, both stored as
 * strings through the inherited alias-based value store.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class SVRDTLPrimarySpecKeyImpl extends SpecKeyImpl implements SVRDTLPrimarySpecKey {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        aliasLocationMap = new HashMap();
        aliasLocationMap.put("OBNM", new Integer(0));
        aliasLocationMap.put("FMNM", new Integer(1));
    }

    /**
     * Relational key index
     */
    private final static int RDB_INDEX = 3;

    public SVRDTLPrimarySpecKeyImpl() {

        // RDB_INDEX of 3 and the alias table with OBNM at 0 and FMNM at 1 are handed to
        // SpecKeyImpl.
        super(1, RDB_INDEX, aliasLocationMap, SVRDTLPrimarySpecKey.ALIASES);
    }

    public String getApplicationName() {

        return (String) super.getValue("OBNM");
    }

    public void setApplicationName(NID applicationName) {

        super.setValue("OBNM", applicationName.toString());
    }

    public String getFormName() {

        return (String) super.getValue("FMNM");
    }

    public void setFormName(NID formName) {


        // There is no null check, unlike the form-name setter of the FDASPEC key, so formName must
        // be non-null or toString() throws NullPointerException.
        super.setValue("FMNM", formName.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SVRDTLPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
