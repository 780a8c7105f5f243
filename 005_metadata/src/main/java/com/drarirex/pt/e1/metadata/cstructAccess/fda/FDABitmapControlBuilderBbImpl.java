/*
 * Builds a bitmap control record: the constructor registers the record with the base builder, and
 * buildFDARecord returns the base builder's result.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDABitmapControlBuilderBbImpl extends FDARecordBuilder
{
	public FDABitmapControlBuilderBbImpl(IFDABitmapControl fda)   
	{
         setFDARecord(fda);
    }

	public IFDARecord buildFDARecord()
    {
        return fetchResult();
    }
}
