package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBRVariableBuilderCbImpl extends GBRRecordBuilder {
	
	/**
	 * Creates an unpopulated IGBRRecord of type GBRVARIABLE.
	 * Uses the GBRVariableCbImpl factory
	 * to create an appropriate instance.
	 */
	public IGBRRecord buildGBRRecord() {
		// The base builder keeps this new record, and fetchResult() returns that same instance.
		super.setGBRRecord(GBRVariableCbImpl.myFactory.createGBRRecordCbImpl());
		return fetchResult();
	}
}
