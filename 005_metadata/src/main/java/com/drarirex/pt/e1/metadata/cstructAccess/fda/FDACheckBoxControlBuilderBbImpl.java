/*
 * Builder that the check box factory's createMetadataBuilder returns: the constructor registers
 * the check box record with the base builder, and buildFDARecord returns that builder's result.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDACheckBoxControlBuilderBbImpl extends FDARecordBuilder
{
	public FDACheckBoxControlBuilderBbImpl(IFDACheckBoxControl fda)   
	{
         setFDARecord(fda);
    }

	public IFDARecord buildFDARecord()
    {
        return fetchResult();
    }

}
