/*
 * Builds business function metadata: buildBSFN creates and remembers an empty wrapper, and
 * fetchResult returns that same wrapper, so fetchResult gives null until buildBSFN has been
 * called.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.factory.bsfn.BSFNBuilder;

public class BSFNBuilderCbImpl implements BSFNBuilder
{

    private BSFNCbImpl bsfn;

    public IMetaDataObject fetchResult()
    {
        return bsfn;
    }

    public IBSFN buildBSFN()
    {
        bsfn = new BSFNCbImpl();
        return bsfn;
    }
}
