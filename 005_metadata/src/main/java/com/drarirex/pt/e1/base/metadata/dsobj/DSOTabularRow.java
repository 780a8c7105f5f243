/*
 * Tabular row located by an unsigned section ID and row ID, without the column ID that
 * DSOTabularCell adds.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOTabularRow extends DataStructObject {
    UnsignedInt getRowID();
    UnsignedInt getSectionID();
    void setRowID(UnsignedInt aInValue);
    void setSectionID(UnsignedInt aInValue);
}
