/*
 * Six-part spec key: application and form names, record type, and control, event and generic IDs;
 * the IDs are set as UnsignedInt and read as long.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface FDASPECPrimarySpecKey extends JDESpecKey {
    String getApplicationName();
    long getControlID();
    long getEventID();
    String getFormName();
    long getGenericID();
    IFDARecord.FDARecordTypes getRecordType();
    void setApplicationName(NID applicationName);
    void setControlID(UnsignedInt controlID);
    void setEventID(UnsignedInt eventID);
    void setFormName(NID formName);
    void setGenericID(UnsignedInt genericID);
    void setRecordType(IFDARecord.FDARecordTypes recordType);
    /**
     * The aliases come in a fixed six-entry order that differs from the order of the accessors
     * above.
     */
    String[] ALIASES = {"OBNM", "RCRDTP", "FMNM", "GNCID2", "WEVENT", "GNCID3"};
}
