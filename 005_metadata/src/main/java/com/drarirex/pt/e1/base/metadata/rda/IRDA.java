/*
 * Declares a metadata object that names a report and a version by NID and holds one IRDARecord.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface IRDA extends IMetaDataObject {
    String getID();
    IRDARecord getRDARecord();
    NID getReportName();
    NID getVersionName();
    /**
     * Write-only in this interface: no getter for the format number is declared.
     */
    void setFormatNum(long val);
    void setRDARecord(IRDARecord mRecord);
    void setReportName(NID reportName);
    void setVersionName(NID version);
}
