/*
 * Builder that produces a business function spec with buildBSFN and hands it out through
 * fetchResult.
 */
package com.drarirex.pt.e1.base.metadata.factory.bsfn;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

public interface BSFNBuilder extends Builder {
    IBSFN buildBSFN();
}
