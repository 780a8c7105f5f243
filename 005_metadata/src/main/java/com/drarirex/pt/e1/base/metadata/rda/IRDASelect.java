/*
 * Declares a record with a section ID, a selection flag and a criteria spec; only the ID and the
 * flag can be set here.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDASelect extends IRDARecord {
    ICriteriaHeader getCriteriaSpec();
    IRDARecordKey getKeyInfo();
    UnsignedInt getSectionID();
    boolean getSelectionFlag();
    void setSectionID(UnsignedInt ui);
    void setSelectionFlag(boolean selectionFlag);
}
