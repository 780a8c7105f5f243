/*
 * Declares the IFDARecord kind carrying key info, a processing-option template NID and two
 * UnsignedInt text IDs, current and next, all settable except the key.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDAApplication extends IFDARecord {
    IFDARecordKey getKeyInfo();
    UnsignedInt getNextTextId();
    NID getProcessingOptionTemplate();
    UnsignedInt getTextId();
    void setNextTextId(UnsignedInt aNextTextId);
    void setProcessingOptionTemplate(NID aProcOptTemplName);
    void setTextId(UnsignedInt aTextId);
}
