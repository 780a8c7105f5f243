/*
 * Holds an event spec key and its GBR records, offered both as a raw Collection and as an
 * IGBRRecord array, plus an ID string with no setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import java.util.Collection;

public interface IGBR extends IMetaDataObject {
    EventSpecKey getEventSpecKey();
    Collection getGBRRecords();
    IGBRRecord[] getGBRRecordsAsArray();
    String getID();
    void setEventSpecKey(EventSpecKey newEventSpecKey);
}
