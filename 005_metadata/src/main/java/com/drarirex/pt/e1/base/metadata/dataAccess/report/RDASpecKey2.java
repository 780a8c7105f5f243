/*
 * Alternate spec key on the record type alone, using IRDARecord.RDARecordType for both getter and
 * setter.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public interface RDASpecKey2 extends JDESpecKey {
    IRDARecord.RDARecordType getRecordType();
    void setRecordType(IRDARecord.RDARecordType aRecordType);
    String[] ALIASES = {"RCRDTP"};
}
