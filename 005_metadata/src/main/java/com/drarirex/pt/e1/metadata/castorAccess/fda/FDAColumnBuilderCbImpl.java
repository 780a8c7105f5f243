/*
 * Builder that makes a new, empty FDAColumnCbImpl: buildFDARecord stores it through setFDARecord
 * and returns it through fetchResult.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAColumn;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAColumnBuilderCbImpl extends FDARecordBuilder
{
	public IFDARecord buildFDARecord()
	{
		setFDARecord(new FDAColumnCbImpl());
		return fetchResult();
	}
	
	private IFDAColumn getFDAColumn()
	{
		return (IFDAColumn)fetchResult();
	}
}
