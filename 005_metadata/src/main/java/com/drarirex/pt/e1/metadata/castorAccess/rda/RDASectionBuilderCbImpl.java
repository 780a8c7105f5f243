package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASection;

/**
 * This class is a concrete implementation for building a RDASection
 */
public class RDASectionBuilderCbImpl
	extends RDARecordBuilder
{
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord()
	{
		// Each call stores a new RDASectionCbImpl, with an empty JdeLogFont, as the builder's
		// record and returns it.
		setRDARecord( new RDASectionCbImpl() );
		
		return fetchResult();
	}
	
	/**
	 * <p> Helper method cast result to IRDASection </p>
	 * 
	 * @return IRDASection
	 */
	private IRDASection getRDASection()
	{
		return (IRDASection)fetchResult();
	}

}
