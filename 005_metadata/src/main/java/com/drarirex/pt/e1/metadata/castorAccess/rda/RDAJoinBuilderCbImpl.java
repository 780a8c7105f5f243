package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAJoin;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * 
 * Castor based IRDAJoin builder implementation
 *
 */
public class RDAJoinBuilderCbImpl extends RDARecordBuilder
{
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord() 
	{
		// Each call replaces the held record with a new join record.
		setRDARecord(new RDAJoinCbImpl());
		return fetchResult();
	}

	/**
	 * Returns the underlying RDAJoin object
	 * 
	 * @return The RDAJoin object
	 */
	private IRDAJoin getRDAJoin() 
	{
		// Throws ClassCastException if the held record is not an IRDAJoin.
		return (IRDAJoin)fetchResult();
	}
}
