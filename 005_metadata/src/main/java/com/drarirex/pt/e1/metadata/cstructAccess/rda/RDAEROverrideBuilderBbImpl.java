package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAEROverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * A concrete implementation of a RDAEROverride builder using byte buffers.
 * <p>
 *
 */
public class RDAEROverrideBuilderBbImpl extends RDARecordBuilder
{
	/**
	 * Constructor to create a builder to update an existing IRDAEROverride.
	 *
	 * @param override the ER override to update.
	 */
	public RDAEROverrideBuilderBbImpl(IRDAEROverride override)
	{
		// The builder works on the given ER override record, which fetchResult later hands back.
		setRDARecord(override);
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
