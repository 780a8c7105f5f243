/*
 * Builder that makes a new, empty FDAComObjectCbImpl: buildFDARecord stores it through
 * setFDARecord and returns it through fetchResult.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAComObject;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAComObjectBuilderCbImpl extends FDARecordBuilder
{

	public IFDARecord buildFDARecord()
	{
		setFDARecord(new FDAComObjectCbImpl());
		return fetchResult();
	}
	
	private IFDAComObject getFDAComObject()
	{
		return (IFDAComObject)fetchResult();
	}
}
