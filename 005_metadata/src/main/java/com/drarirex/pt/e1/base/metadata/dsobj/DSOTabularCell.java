/*
 * Tabular cell located by three unsigned IDs for section, row and column. DSOTabularRow uses the
 * same section and row pair.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOTabularCell extends DataStructObject {
    UnsignedInt getColumnID();
    UnsignedInt getRowID();
    UnsignedInt getSectionID();
    void setColumnID(UnsignedInt uint);
    void setRowID(UnsignedInt uint);
    void setSectionID(UnsignedInt uint);
}
