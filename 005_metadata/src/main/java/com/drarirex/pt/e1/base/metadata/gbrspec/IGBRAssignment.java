/*
 * An IGBRRecord carrying a destination and a source DataStructObject, an EVDT type and a text
 * string. The objects, type and text all have setters.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

public interface IGBRAssignment extends IGBRRecord {
    DataStructObject getDestinationObject();
    JdeEVDT getEVDTType();
    DataStructObject getSourceObject();
    String getTextString();
    void setDestinationObject(DataStructObject dstObj);
    void setEVDTType(JdeEVDT evdtType);
    void setSourceObject(DataStructObject srcObj);
    void setTextString(String textString);
}
