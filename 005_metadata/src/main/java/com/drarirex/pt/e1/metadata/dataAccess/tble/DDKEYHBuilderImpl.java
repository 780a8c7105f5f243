/*
 * Builder that creates an empty DDKEYHImpl and keeps it as its result. fetchResult returns null
 * until buildDDKEYH is called, and each later call replaces the kept object.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDKEYHBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;

/**
 *  Specific Builder implementation for DDKEYHs
 *  
 */
class DDKEYHBuilderImpl implements DDKEYHBuilder
{
    private DDKEYHImpl mResult;

    /**
     * Create a new, empty DDKEYHImpl
     */
    public IDDKEYH buildDDKEYH()
    {
        mResult = new DDKEYHImpl();
        return mResult;
    }

    public IMetaDataObject fetchResult()
    {
        return mResult;
    }
}
