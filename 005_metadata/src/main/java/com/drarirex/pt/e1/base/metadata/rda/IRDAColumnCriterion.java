/*
 * Like the cell criterion but located by column and section ids only, with no row id; the criteria
 * spec is read-only here.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDAColumnCriterion extends IRDARecord {
    UnsignedInt getColumnID();
    ICriteriaHeader getCriteriaSpec();
    IRDARecordKey getKeyInfo();
    UnsignedInt getSectionID();
    void setColumnID(UnsignedInt columnID);
    void setSectionID(UnsignedInt sectionID);
}
