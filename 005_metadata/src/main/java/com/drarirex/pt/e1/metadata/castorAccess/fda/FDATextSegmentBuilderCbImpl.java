package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDATextSegment;

/**
 * This class extends the FDARecord builder for the Static-Castor approach.
 */

public class FDATextSegmentBuilderCbImpl extends FDARecordBuilder
{

    /** 
     * 
     * @return The new FDATextSegment
     */
	public IFDARecord buildFDARecord()
	{
		// Each call installs a new empty segment before fetching the result, so no build returns a
		// record from an earlier build.
		setFDARecord(new FDATextSegmentCbImpl());
		
		return fetchResult();
	}
	 
	/**
	 * Convenience method to provide a type-safe reference to the result of the builder.
	 * 
	 * @return the result of building
	 */
	private IFDATextSegment getFDATextSegment()
	{
		return (IFDATextSegment) fetchResult();
	}
}
