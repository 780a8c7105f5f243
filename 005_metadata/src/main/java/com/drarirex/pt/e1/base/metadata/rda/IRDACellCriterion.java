/*
 * Declares a record that attaches an ICriteriaHeader to a cell located by row, column and section
 * ids; the criteria spec has no setter.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDACellCriterion extends IRDARecord {
    UnsignedInt getColumnID();
    ICriteriaHeader getCriteriaSpec();
    IRDARecordKey getKeyInfo();
    UnsignedInt getRowID();
    UnsignedInt getSectionID();
    void setColumnID(UnsignedInt columnID);
    void setRowID(UnsignedInt rowID);
    void setSectionID(UnsignedInt sectionID);
}
