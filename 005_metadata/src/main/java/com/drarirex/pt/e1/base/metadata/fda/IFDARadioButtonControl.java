/*
 * Adds a compare style and the value the button holds to an IFDAControl, using the same
 * CompareStyle type that IFDAEditControl exposes.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDARadioButtonControl extends IFDAControl {
    CompareStyle getCompareStyle();
    UnsignedInt getControlValue();
    void setCompareStyle(CompareStyle compareStyle);
    void setControlValue(UnsignedInt controlValue);
}
