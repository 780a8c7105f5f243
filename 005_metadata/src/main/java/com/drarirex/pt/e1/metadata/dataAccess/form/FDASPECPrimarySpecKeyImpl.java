/*
 * Gives a typed view over a six-column key of application name, record type, form name and three
 * unsigned IDs. Each accessor converts to a stored form on the way in and reverses it on the way
 * out: enum to int, NID to String, and UnsignedInt to Long. The constructor passes the shared
 * alias table and RDB_INDEX to SpecKeyImpl.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class FDASPECPrimarySpecKeyImpl extends SpecKeyImpl implements FDASPECPrimarySpecKey {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        aliasLocationMap = new HashMap();
        aliasLocationMap.put("OBNM", new Integer(0));
        aliasLocationMap.put("RCRDTP", new Integer(1));
        aliasLocationMap.put("FMNM", new Integer(2));
        // GNCID2 backs the control ID at position 3 and GNCID3 backs the generic ID at position 5,
        // with WEVENT between them at 4.
        aliasLocationMap.put("GNCID2", new Integer(3));
        aliasLocationMap.put("WEVENT", new Integer(4));
        aliasLocationMap.put("GNCID3", new Integer(5));
    }

    /**
     * The rdb key index value is never changed; so we make it a constant
     */
    private final static int RDB_INDEX = 4;

    public FDASPECPrimarySpecKeyImpl() {

        super(1, RDB_INDEX, aliasLocationMap, FDASPECPrimarySpecKey.ALIASES);
    }

    public String getApplicationName() {

        return (String) super.getValue("OBNM");
    }

    public void setApplicationName(NID applicationName) {

        // No null check is made here, so applicationName must be non-null or toString() throws
        // NullPointerException.
        super.setValue("OBNM", applicationName.toString());
    }

    public IFDARecord.FDARecordTypes getRecordType() {

        // Only the low 16 bits of the stored number reach getEnumFromNum, because of the cast to
        // short.
        return IFDARecord.FDARecordTypes.getEnumFromNum((short)super.getInt("RCRDTP"));
    }

    public void setRecordType(IFDARecord.FDARecordTypes recordType) {

        super.setValue("RCRDTP", recordType.toInt());
    }

    public String getFormName() {

        return (String) super.getValue("FMNM");
    }

    public void setFormName(NID formName) {
        // A null form name is stored as null instead of being dereferenced.
        if (formName != null) {
            super.setValue("FMNM", formName.toString());
        } else {
            super.setValue("FMNM", null);
        }
    }

    public long getControlID() {

        // Unboxing throws NullPointerException if the control ID was never set, and
        // ClassCastException if something other than a Long was stored.
        return ((Long) super.getValue("GNCID2")).longValue();
    }

    public void setControlID(UnsignedInt controlID) {

        super.setValue("GNCID2", new Long(controlID.toLong()));
    }

    public long getEventID() {

        return ((Long) super.getValue("WEVENT")).longValue();
    }

    public void setEventID(UnsignedInt eventID) {

        super.setValue("WEVENT", new Long(eventID.toLong()));
    }

    public long getGenericID() {

        return ((Long) super.getValue("GNCID3")).longValue();
    }

    public void setGenericID(UnsignedInt genericID) {

        super.setValue("GNCID3", new Long(genericID.toLong()));
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("FDASPECPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
