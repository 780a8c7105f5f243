package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDADestination;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * A concrete implementation of a RDADestination builder using byte buffers.
 * <p>
 *
 */
public class RDADestinationBuilderBbImpl extends RDARecordBuilder
{
	/**
	 * Constructor to create a builder to update an existing IRDADestination.
	 *
	 * @param destination the destination to update.
	 */
	public RDADestinationBuilderBbImpl(IRDADestination destination)
	{
		// The builder works on the given destination record, which fetchResult later hands back.
		setRDARecord(destination);
	}


	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord()
	{
		// Returns the record set in the constructor, with whatever changes were made through the
		// builder.
		return fetchResult();
	}
}
