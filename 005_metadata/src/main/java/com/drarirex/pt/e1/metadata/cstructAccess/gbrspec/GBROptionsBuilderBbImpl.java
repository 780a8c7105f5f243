/*
 * Hands an existing options record to the base builder at construction, so building needs no
 * parsing of its own.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBROptionsBuilderBbImpl extends GBRRecordBuilder{
	public GBROptionsBuilderBbImpl(IGBROptions optsobj){
		setGBRRecord(optsobj);
	}
	
	/**
	 * Returns whatever the base builder holds as its result.
	 */
	public IGBRRecord buildGBRRecord() {
		return fetchResult();
	}
}//end class
