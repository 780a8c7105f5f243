package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDTABLBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDTABL;

/**
 *  Implementation of a builder class for DDTABL objects
 *  
 */
public class DDTABLBuilderImpl implements DDTABLBuilder
{
    /**
     * Holds only the most recently built DDTABL. It is null until buildDDTABL is first called.
     */
    private DDTABLImpl mResult;

    /**
     * Create a new, empty DDTABLImpl
     */
    public IDDTABL buildDDTABL()
    {
        // Each call replaces the previous result, so fetchResult returns only the last one built.
        mResult = new DDTABLImpl();
        return mResult;
    }

    public IMetaDataObject fetchResult()
    {
        return mResult;
    }
}
