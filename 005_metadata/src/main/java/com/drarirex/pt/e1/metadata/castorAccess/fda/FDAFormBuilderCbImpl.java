/*
 * Builder that creates a default-constructed FDAFormCbImpl, stores it with setFDARecord and
 * returns it from fetchResult; getFDAForm returns that same result cast to IFDAForm.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAFormBuilderCbImpl extends FDARecordBuilder
{
    public IFDARecord buildFDARecord()
    {
        setFDARecord(new FDAFormCbImpl());
        return (fetchResult());        
    }
    
    private IFDAForm getFDAForm()
    {
        return ((IFDAForm)fetchResult());
    }
}
