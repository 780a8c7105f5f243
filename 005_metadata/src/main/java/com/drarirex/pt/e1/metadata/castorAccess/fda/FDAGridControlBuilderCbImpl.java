/*
 * Builder that creates a default-constructed FDAGridControlCbImpl, registers it through
 * setFDARecord and returns fetchResult; getFDAGridControl returns the same result cast to
 * IFDAGridControl.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAGridControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAGridControlBuilderCbImpl extends FDARecordBuilder
{
    public IFDARecord buildFDARecord()
    {
        setFDARecord(new FDAGridControlCbImpl());
        return (fetchResult());        
    }    
    
    private IFDAGridControl getFDAGridControl()
    {
        return ((IFDAGridControl)fetchResult());
    }
}
