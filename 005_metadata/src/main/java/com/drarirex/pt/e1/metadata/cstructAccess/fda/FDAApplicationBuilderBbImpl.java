package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAApplication;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder around an existing application record. buildFDARecord returns whatever fetchResult
 * yields once setFDARecord has been called.
 */
public class FDAApplicationBuilderBbImpl extends FDARecordBuilder
{
	public FDAApplicationBuilderBbImpl(IFDAApplication record)
	{
		setFDARecord(record);
	}
	
	/**
	 * This gets the resultant MetadataObj and casts it to IFDAApplication.
	 * @return the resultant metadata object cast to IFDAApplication.
	 */
	private IFDAApplication getFDAApplication()
	{
		// This cast fails if fetchResult returns anything that is not an IFDAApplication.
		return (IFDAApplication) fetchResult();
	}

	public IFDARecord buildFDARecord()
	{
		return fetchResult();
	}

}
