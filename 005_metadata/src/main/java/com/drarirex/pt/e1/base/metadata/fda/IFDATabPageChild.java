/*
 * Describes a tab page child record: a form name, a tab control object id, a page number, the
 * child's object id and a sequence number. The tab control object id and page number use the same
 * types as in IFDATabPage.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDATabPageChild extends IFDARecord {
    UnsignedInt getChildObjectId();
    NID getFormName();
    IFDARecordKey getKeyInfo();
    UnsignedShort getPageNumber();
    UnsignedInt getSequenceNumber();
    UnsignedInt getTabControlObjectId();
    void setChildObjectId(UnsignedInt aChildObjId);
    void setFormName(NID aFormName);
    void setPageNumber(UnsignedShort aPageNo);
    void setSequenceNumber(UnsignedInt aSequenceNo);
    void setTabControlObjectId(UnsignedInt aTcObjId);
}
