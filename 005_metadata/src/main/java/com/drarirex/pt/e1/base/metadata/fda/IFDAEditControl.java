/*
 * Adds a compare style and an associated description id to an IFDAControl, each with a getter and
 * a setter.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDAEditControl extends IFDAControl {
    UnsignedInt getAssocDescId();
    CompareStyle getCompareStyle();
    void setAssocDescId(UnsignedInt assocDescId);
    void setCompareStyle(CompareStyle anEnum);
}
