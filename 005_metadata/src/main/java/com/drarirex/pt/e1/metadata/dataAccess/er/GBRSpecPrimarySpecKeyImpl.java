/*
 * Wraps a one-column key holding an event spec key string, stored through the inherited
 * alias-based value store at position 0 of the shared alias table.
 */
package com.drarirex.pt.e1.metadata.dataAccess.er;

import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRSpecPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class GBRSpecPrimarySpecKeyImpl extends SpecKeyImpl implements GBRSpecPrimarySpecKey {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        aliasLocationMap = new HashMap();

        aliasLocationMap.put("EVSK", new Integer(0));
    }
    /**
     * The RDB key index value, which is constant.
     */
    private final static int RDB_INDEX = 2;

    public GBRSpecPrimarySpecKeyImpl() {

        super(1, RDB_INDEX, aliasLocationMap, GBRSpecPrimarySpecKey.ALIASES);
    }

    public String getEventSpecKey() {

        return (String) super.getValue("EVSK");
    }

    public void setEventSpecKey(EventSpecKey eventSpecKey) {

        // The argument must be non-null because its toString() is called directly; the getter
        // hands back this stored string, not an EventSpecKey.
        super.setValue("EVSK", eventSpecKey.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("GBRSpecPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
