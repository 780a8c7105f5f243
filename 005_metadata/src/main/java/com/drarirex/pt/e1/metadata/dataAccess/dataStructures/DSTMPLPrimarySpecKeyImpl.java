/*
 * Key for a data-structure template spec record, identified only by the template name under the
 * "OBNM" alias at position 0. It is the same one-alias layout as the BSVW key, but it hands index
 * 3 to SpecKeyImpl. The setter stores the NID's string form and the getter casts it back to
 * String.
 */
package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures.DSTMPLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class DSTMPLPrimarySpecKeyImpl extends SpecKeyImpl implements DSTMPLPrimarySpecKey {
    private static final int RDB_INDEX = 3;
    private static Map aliasLocationMap =
            new HashMap();
    static {
        aliasLocationMap.put("OBNM", new Integer(0));
    }

    public DSTMPLPrimarySpecKeyImpl() {
        super(1, RDB_INDEX, aliasLocationMap, ALIASES);
    }

    public String getTemplateName() {
        return (String) super.getValue("OBNM");
    }

    public void setTemplateName(NID templateName) {
        // A null templateName throws NullPointerException when toString is called on it.
        super.setValue("OBNM", templateName.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(40);
        sb.append("DSTMPLPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
