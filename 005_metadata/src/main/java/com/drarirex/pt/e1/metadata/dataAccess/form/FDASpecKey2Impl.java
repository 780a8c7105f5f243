/*
 * Wraps a one-column key holding only a record type, stored as an int at position 0 of the
 * inherited alias-based value store.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASpecKey2;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class FDASpecKey2Impl extends SpecKeyImpl implements FDASpecKey2 {
    /** Map of alias names to their zero-based location index */
    private static Map aliasLocationMap;
    static {
        aliasLocationMap = new HashMap();

        aliasLocationMap.put("RCRDTP", new Integer(0));
    }
    
    /**
     * The rdb key index value, which is constant.
     */
    private final static int RDB_INDEX = 6;

    public FDASpecKey2Impl() {

        // The first constructor argument is 2 here, where the primary key classes in this package
        // pass 1; RDB_INDEX is 6.
        super(2, RDB_INDEX, aliasLocationMap, FDASpecKey2.ALIASES);
    }

    public IFDARecord.FDARecordTypes getRecordType() {

        // The stored number is cast to short first, so only its low 16 bits are looked up.
        return IFDARecord.FDARecordTypes.getEnumFromNum((short)super.getInt("RCRDTP"));
    }

    public void setRecordType(IFDARecord.FDARecordTypes recordType) {

        super.setValue("RCRDTP", recordType.toInt());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("FDASpecKey2: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
