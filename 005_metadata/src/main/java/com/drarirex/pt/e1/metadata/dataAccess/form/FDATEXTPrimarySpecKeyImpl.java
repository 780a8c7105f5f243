/*
 * Gives a typed view over a three-column key of application name, text ID and language. Setters
 * store a String, a Long and a String through the inherited alias-based value store, and getters
 * read them back by alias.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class FDATEXTPrimarySpecKeyImpl extends SpecKeyImpl implements FDATEXTPrimarySpecKey {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        aliasLocationMap = new HashMap();
        aliasLocationMap.put("OBNM", new Integer(0));
        aliasLocationMap.put("TEXTID", new Integer(1));
        aliasLocationMap.put("LNGP", new Integer(2));
    }

    /**
     * The RDB index value is never changed; so we make it a constant
     */
    private final static int RDB_INDEX = 2;

    public FDATEXTPrimarySpecKeyImpl() {

        super(1, RDB_INDEX, aliasLocationMap, FDATEXTPrimarySpecKey.ALIASES);
    }

    public String getApplicationName() {

        return (String) super.getValue("OBNM");
    }

    public void setApplicationName(NID applicationName) {

        // The NID must be non-null, because its toString() is called without a check.
        super.setValue("OBNM", applicationName.toString());
    }

    public long getTextID() {

        // The cast expects the Long written by setTextID; reading before any set unboxes null and
        // throws NullPointerException.
        return ((Long) super.getValue("TEXTID")).longValue();
    }

    public void setTextID(UnsignedInt textID) {

        super.setValue("TEXTID", new Long(textID.toLong()));
    }

    public String getLanguage() {

        return (String) super.getValue("LNGP");
    }

    public void setLanguage(Language language) {

        // The language is kept as its string form, so getLanguage returns a String, not a
        // Language.
        super.setValue("LNGP", language.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("FDATEXTPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
