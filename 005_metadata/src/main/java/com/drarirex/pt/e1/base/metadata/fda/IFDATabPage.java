/*
 * Describes a tab page record of a form: its object id, page number, title text id, flags and a
 * tab control object id. Every field except the inherited key has a setter.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDATabPage extends IFDARecord {
    UnsignedInt getFlags();
    NID getFormName();
    IFDARecordKey getKeyInfo();
    UnsignedInt getObjectId();
    /**
     * The page number is an UnsignedShort, the same type IFDATabPageChild uses for its page
     * number.
     */
    UnsignedShort getPageNumber();
    UnsignedInt getTabControlObjectId();
    UnsignedInt getTabPageTitleId();
    void setFlags(UnsignedInt aFlags);
    void setFormName(NID aName);
    void setObjectId(UnsignedInt aObjectId);
    void setPageNumber(UnsignedShort aValue);
    void setTabControlObjectId(UnsignedInt aValue);
    void setTabPageTitleId(UnsignedInt aTabTitle);
}
