package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAJoin;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * A concrete implementation of a RDAJoin builder using byte buffers.
 * <p>
 *
 */
public class RDAJoinBuilderBbImpl extends RDARecordBuilder
{
	/**
	 * Constructor to create a builder to update an existing IRDAJoin.
	 *
	 * @param joinRec the join record to update.
	 */
	public RDAJoinBuilderBbImpl(IRDAJoin joinRec)
	{
		// The builder works on the given join record, which fetchResult later hands back.
		setRDARecord(joinRec);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord()
	{
		// Returns the record set in the constructor, with any changes made through the builder.
		return fetchResult();
	}
}
