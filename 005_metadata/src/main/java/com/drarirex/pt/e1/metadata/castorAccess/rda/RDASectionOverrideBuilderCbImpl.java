package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASectionOverride;

/**
 * This class is a concrete implementation for building a RDASectionOverride
 */
public class RDASectionOverrideBuilderCbImpl
	extends RDARecordBuilder
{
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord()
	{
		// Each call stores a new RDASectionOverrideCbImpl as the builder's record and returns it.
		// The private cast helper below depends on this having run first.
		setRDARecord( new RDASectionOverrideCbImpl() );
		
		return fetchResult();
	}
	
	/**
	 * <p>Helper method cast result to IRDASectionOverride</p>
	 * 
	 * @return IRDASectionOverride
	 */
	private IRDASectionOverride getRDASectionOverride()
	{
		return (IRDASectionOverride)fetchResult();
	}
}
