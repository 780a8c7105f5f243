/*
 * Declares a check box control holding an UnsignedInt control value and two CompareStyle settings,
 * one for the checked state and one for the unchecked state.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDACheckBoxControl extends IFDAControl {
    CompareStyle getCheckedCompareStyle();
    UnsignedInt getControlValue();
    CompareStyle getUncheckedCompareStyle();
    void setCheckedCompareStyle(CompareStyle aCompareStyle);
    void setControlValue(UnsignedInt aControlValue);
    void setUncheckedCompareStyle(CompareStyle aCompareStyle);
}
