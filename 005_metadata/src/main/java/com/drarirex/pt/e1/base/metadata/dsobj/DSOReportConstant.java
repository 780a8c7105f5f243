/*
 * Report constant given by an unsigned constant ID together with an unsigned section ID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOReportConstant extends DataStructObject {
    UnsignedInt getConstantID();
    UnsignedInt getSectionID();
    void setConstantID(UnsignedInt uint);
    void setSectionID(UnsignedInt uint);
}
