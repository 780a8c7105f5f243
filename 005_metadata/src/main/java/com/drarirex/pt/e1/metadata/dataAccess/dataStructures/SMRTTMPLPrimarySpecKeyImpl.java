/*
 * Two-part key for a smart template record: the template name at alias position 0 ("OBNM") and a
 * named map name at position 1 ("NMNAME"), passed to SpecKeyImpl with index 1. Both setters store
 * the NID's string form and both getters cast the stored value back to String.
 */
package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures.SMRTTMPLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class SMRTTMPLPrimarySpecKeyImpl extends SpecKeyImpl implements SMRTTMPLPrimarySpecKey {
    private static final int RDB_INDEX = 1;
    private static Map aliasLocationMap =
            new HashMap();
    static {
        aliasLocationMap.put("OBNM", new Integer(0));
        aliasLocationMap.put("NMNAME", new Integer(1));
    }

    public SMRTTMPLPrimarySpecKeyImpl() {
        super(1, RDB_INDEX, aliasLocationMap, ALIASES);
    }

    public String getTemplateName() {
        return (String) super.getValue("OBNM");
    }

    public void setTemplateName(NID tempName) {
        super.setValue("OBNM", tempName.toString());
    }

    public String getNamedMapName() {
        return (String) super.getValue("NMNAME");
    }

    public void setNamedMapName(NID namedMapName) {
        // A null namedMapName throws NullPointerException, as does a null name in setTemplateName.
        super.setValue("NMNAME", namedMapName.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SMRTTMPLPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
