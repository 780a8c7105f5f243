/*
 * Record builder for subforms that starts from an existing IFDASubForm. It stores that record
 * through setFDARecord and returns it from buildFDARecord.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubForm;

/**
 * FDASubForm object builder
 * 
 */

public class FDASubFormBuilderBbImpl extends FDARecordBuilder
{
  
    public FDASubFormBuilderBbImpl(IFDASubForm toCopy)
    {
        super();
        // Stores toCopy in the base builder so that fetchResult returns it.
        setFDARecord(toCopy);
    }
    
    private IFDASubForm getFDASubForm()
    {
        return (IFDASubForm) super.fetchResult();
    }

    public IFDARecord buildFDARecord()
    {
        // Returns the record stored in the constructor.
        return super.fetchResult();
    }
    

}
