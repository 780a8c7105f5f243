/*
 * Gives a typed view over a six-column key whose values live in the inherited alias-based store.
 * Each accessor pair converts between domain types and stored objects through getValue and
 * setValue: product type as an int, names as strings, and unsigned IDs as Long. The constructor
 * hands the shared alias table, RDB_INDEX and the interface's ALIASES to SpecKeyImpl.
 */
package com.drarirex.pt.e1.metadata.dataAccess.er;

import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRLINKPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class GBRLINKPrimarySpecKeyImpl extends SpecKeyImpl implements GBRLINKPrimarySpecKey {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        // The map is static and built once when the class loads, so every instance shares the same
        // positions; for example "CTRLID" resolves to 4 and "WEVENT" to 5.
        aliasLocationMap = new HashMap();
        aliasLocationMap.put("PRDTYP", new Integer(0));
        aliasLocationMap.put("OBNM", new Integer(1));
        aliasLocationMap.put("VERS", new Integer(2));
        aliasLocationMap.put("FMNM", new Integer(3));
        aliasLocationMap.put("CTRLID", new Integer(4));  // Control ID
        aliasLocationMap.put("WEVENT", new Integer(5));
    }

    /**
     * The RDB key index value; it never changes so we make it final.
     */
    private final static int RDB_INDEX = 3;

    public GBRLINKPrimarySpecKeyImpl() {
        super(1, RDB_INDEX, aliasLocationMap, GBRLINKPrimarySpecKey.ALIASES);
    }

    public IGBRLink.ProductType getProductType() {
        // The stored number is narrowed to short before the enum lookup, so only its low 16 bits
        // reach getEnumFromNum.
        return IGBRLink.ProductType.getEnumFromNum((short)super.getInt("PRDTYP"));
    }

    public void setProductType(IGBRLink.ProductType prodType) {
        super.setValue("PRDTYP", prodType.toInt());
    }

    public String getApplicationName() {
        return (String) super.getValue("OBNM");
    }

    public void setApplicationName(NID name) {
        super.setValue("OBNM", name.toString());
    }

    public String getVersionName() {
        return (String) super.getValue("VERS");
    }

    public void setVersionName(NID name) {
        // Unlike setApplicationName, a null name is accepted here and stored as null rather than
        // dereferenced.
        if (name != null) {
            super.setValue("VERS", name.toString());
        } else {
            super.setValue("VERS", null);
        }
    }

    public String getFormOrSectionName() {
        return (String) super.getValue("FMNM");
    }

    public void setFormOrSectionName(NID name) {
        if (name != null) {
            super.setValue("FMNM", name.toString());
        } else {
            super.setValue("FMNM", null);
        }
    }

    public long getFormControlOrSectionObjectID() {
        // The stored value must be a Long, as the matching setter stores it; if nothing was set,
        // unboxing null throws NullPointerException.
        return ((Long) super.getValue("CTRLID")).longValue();
    }

    public void setFormControlOrSectionObjectID(UnsignedInt controlID) {
        super.setValue("CTRLID", new Long(controlID.toLong()));
    }

    public long getEventID() {
        return ((Long) super.getValue("WEVENT")).longValue();
    }

    public void setEventID(UnsignedInt eventID) {
        super.setValue("WEVENT", new Long(eventID.toLong()));
    }

    public String toString() {
        // The result is the fixed label followed by the superclass's own rendering.
        StringBuffer sb = new StringBuffer("GBRLINKPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
