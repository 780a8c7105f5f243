/*
 * Builder whose buildIPOTEXT takes an existing object as its source and returns the one it built.
 */
package com.drarirex.pt.e1.base.metadata.factory.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

public interface POTEXTBuilder extends Builder {
    IPOTEXT buildIPOTEXT(IPOTEXT i);
}
