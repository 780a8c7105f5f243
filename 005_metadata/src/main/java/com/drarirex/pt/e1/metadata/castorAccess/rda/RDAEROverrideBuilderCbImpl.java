package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAEROverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * 
 * Castor based IRDAEROverride builder implementation
 *
 */
public class RDAEROverrideBuilderCbImpl extends RDARecordBuilder
{
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord() 
	{
		// Each call replaces the held record with a new override wrapping a fresh Castor object.
		setRDARecord(new RDAEROverrideCbImpl());
		return fetchResult();
	}

	/**
	 * Returns the underlying RDAEROverride object
	 * 
	 * @return The RDAEROverride object
	 */
	private IRDAEROverride getRDAEROverride() 
	{
		// Throws ClassCastException if the held record is not an IRDAEROverride.
		return (IRDAEROverride)fetchResult();
	}
}
