/*
 * Record builder for subform proxies that starts from an existing IFDASubFormProxy. It stores that
 * record with setFDARecord and returns it unchanged from buildFDARecord.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy;

/**
 * FDASubFormProxy object builder
 * 
 */

public class FDASubFormProxyBuilderBbImpl extends FDARecordBuilder
{
  
    public FDASubFormProxyBuilderBbImpl(IFDASubFormProxy toCopy)
    {
        super();
        // Stores toCopy in the base builder so that fetchResult returns it.
        setFDARecord(toCopy);
    }
    
    private IFDASubFormProxy getFDASubFormProxy()
    {
        return (IFDASubFormProxy) super.fetchResult();
    }

    public IFDARecord buildFDARecord()
    {
        // Returns the record given to the constructor.
        return super.fetchResult();
    }

}
