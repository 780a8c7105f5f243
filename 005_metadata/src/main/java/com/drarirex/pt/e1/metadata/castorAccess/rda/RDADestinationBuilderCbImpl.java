package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDADestination;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * 
 * Castor based IRDADestination builder implementation
 *
 */
public class RDADestinationBuilderCbImpl extends RDARecordBuilder 
{
	/* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord() 
	{
		// Each call replaces the held record with a new destination wrapping a fresh RDADest.
		setRDARecord(new RDADestinationCbImpl());
		return fetchResult();
	}

	/**
	 * Returns the underlying RDADestination object
	 * 
	 * @return The RDADestination object
	 */
	private IRDADestination getRDADestination() 
	{
		// Throws ClassCastException if the held record is not an IRDADestination.
		return (IRDADestination)fetchResult();
	}
}
