/*
 * Describes a parameter record: an item id, a copy word, an EVDT type and the DataStructObject it
 * is taken from, each with a getter and a setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IERParam {
    COPYWORD getCopyWord();
    JdeEVDT getEVDTTypeID();
    DataStructObject getFromObject();
    UnsignedInt getItemID();
    void setCopyWord(COPYWORD copyWord);
    void setEVDTTypeID(JdeEVDT evdtTypeId);
    void setFromObject(DataStructObject frmObj);
    void setItemID(UnsignedInt itemId);
}
