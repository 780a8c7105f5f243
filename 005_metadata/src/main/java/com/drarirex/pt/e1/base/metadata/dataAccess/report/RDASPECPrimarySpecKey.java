/*
 * Seven-part spec key: report and version names, record type, section ID, object ID, object
 * sequence and sequence number. Names are set as NID and read as strings, and the numeric parts
 * are set as UnsignedInt and read as long.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface RDASPECPrimarySpecKey extends JDESpecKey {
    long getObjectID();
    long getObjectSequence();
    IRDARecord.RDARecordType getRecordType();
    String getReportName();
    long getSectionID();
    long getSequenceNumber();
    String getVersionName();
    void setObjectID(UnsignedInt anObjectID);
    void setObjectSequence(UnsignedInt anObjectSequence);
    void setRecordType(IRDARecord.RDARecordType aRecordType);
    void setReportName(NID aReportName);
    void setSectionID(UnsignedInt aSectionID);
    void setSequenceNumber(UnsignedInt aSequenceNumber);
    void setVersionName(NID aVersionName);
    /**
     * Seven aliases; keep their order fixed, since any positional use of the array depends on it.
     */
    String[] ALIASES = {"OBNM", "VERS", "RCRDTP", "GNCID1", "GNCID2", "WEVENT", "GNCID3"};
}
