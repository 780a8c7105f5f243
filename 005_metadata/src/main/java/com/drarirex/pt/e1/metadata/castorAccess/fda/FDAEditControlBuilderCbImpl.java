/*
 * Builder that creates a new default-constructed FDAEditControlCbImpl, registers it with
 * setFDARecord and returns it through fetchResult.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAEditControlBuilderCbImpl extends FDARecordBuilder
{
    public IFDARecord buildFDARecord()
    {
        setFDARecord(new FDAEditControlCbImpl());
        return (fetchResult());        
    }
}
