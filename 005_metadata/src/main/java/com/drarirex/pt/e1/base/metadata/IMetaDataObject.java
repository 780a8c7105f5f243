/*
 * Common contract for spec objects: each reports a string ID and its spec type.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

public interface IMetaDataObject {
    String getID();
    JdeSpecType getSpecType();
}
