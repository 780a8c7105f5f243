/*
 * Data structure object that refers to a report section by its unsigned ID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOReportSection extends DataStructObject {
    UnsignedInt getSectionID();
    void setSectionID(UnsignedInt uint);
}
