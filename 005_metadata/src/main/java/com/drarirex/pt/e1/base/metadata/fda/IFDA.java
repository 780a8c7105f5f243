/*
 * Declares a metadata object with a settable NID application name, a string ID and one IFDARecord
 * reached through getFDARecord.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface IFDA extends IMetaDataObject {
    NID getApplicationName();
    IFDARecord getFDARecord();
    String getID();
    void setApplicationName(NID name);
}
