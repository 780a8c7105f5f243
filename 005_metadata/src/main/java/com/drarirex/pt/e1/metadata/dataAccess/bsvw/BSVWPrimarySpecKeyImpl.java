/*
 * Key for a BSVW spec record, identified by one name held under the "OBNM" alias at position 0 of
 * the key. Each instance passes the shared alias map and index 2 to SpecKeyImpl. The name is
 * written through setBSVWName and read back as a String through getBSVWName.
 */
package com.drarirex.pt.e1.metadata.dataAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.dataAccess.bsvw.BSVWPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class BSVWPrimarySpecKeyImpl extends SpecKeyImpl implements BSVWPrimarySpecKey {
    private static final int RDB_INDEX = 2;
    private static Map aliasLocationMap =
            new HashMap();

    static {
        aliasLocationMap.put("OBNM", new Integer(0));
    }

    public BSVWPrimarySpecKeyImpl() {
        super(1, RDB_INDEX, aliasLocationMap, ALIASES);
    }

    public String getBSVWName() {
        return (String) super.getValue("OBNM");
    }

    public void setBSVWName(NID bsvwName) {
        // The NID is stored as its string form, so a null bsvwName throws NullPointerException
        // here.
        super.setValue("OBNM", bsvwName.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(30);
        sb.append("BSVWSpeckey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
