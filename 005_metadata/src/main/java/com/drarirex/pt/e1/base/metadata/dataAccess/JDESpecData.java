/*
 * One fetched record: the metadata object together with its OMW data.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

public interface JDESpecData {
    IMetaDataObject getMetaDataObject();
    OMWData getOMWData();
}
