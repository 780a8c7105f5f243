/*
 * Declares a record that attaches a read-only ICriteriaHeader to a row located by row and section
 * ids.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDARowCriterion extends IRDARecord {
    ICriteriaHeader getCriteriaSpec();
    IRDARecordKey getKeyInfo();
    UnsignedInt getRowID();
    UnsignedInt getSectionID();
    void setRowID(UnsignedInt ui);
    void setSectionID(UnsignedInt ui);
}
