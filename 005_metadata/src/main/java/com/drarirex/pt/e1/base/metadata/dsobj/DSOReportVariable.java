/*
 * Report variable given by an unsigned variable ID together with an unsigned section ID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOReportVariable extends DataStructObject {
    UnsignedInt getSectionID();
    UnsignedInt getVariableID();
    void setSectionID(UnsignedInt uint);
    void setVariableID(UnsignedInt uint);
}
