/*
 * Alternate spec key holding only the record type, as IFDARecord.FDARecordTypes in both getter and
 * setter.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public interface FDASpecKey2 extends JDESpecKey {
    IFDARecord.FDARecordTypes getRecordType();
    void setRecordType(IFDARecord.FDARecordTypes recordType);
    String[] ALIASES = {"RCRDTP"};
}
