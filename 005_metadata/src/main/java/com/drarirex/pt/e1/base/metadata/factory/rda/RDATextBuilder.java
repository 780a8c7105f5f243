/*
 * Declares a builder that produces an IRDAText from the one passed in.
 */
package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAText;

public interface RDATextBuilder extends Builder {
    IRDAText buildRDAText(IRDAText prop);
}
