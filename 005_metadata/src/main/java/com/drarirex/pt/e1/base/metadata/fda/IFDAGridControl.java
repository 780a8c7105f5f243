/*
 * Adds grid settings to an IFDAControl: the business view shown, an alternate format text id, an
 * HTML row count and a join column count. The join count is a plain signed short rather than one
 * of the unsigned wrapper types.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDAGridControl extends IFDAControl {
    UnsignedInt getAlternateGridFormatTextId();
    NID getBusinessViewName();
    UnsignedShort getHTMLGridRowCount();
    short getNumberJoinColumns();
    void setAlternateGridFormatTextId(UnsignedInt aFormatId);
    void setBusinessViewName(NID aBusinessViewName);
    void setHTMLGridRowCount(UnsignedShort aCount);
    void setNumberJoinColumns(short aNumberJoin);
}
