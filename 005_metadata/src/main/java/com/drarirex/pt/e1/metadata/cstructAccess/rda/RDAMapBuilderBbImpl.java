/*
 * Hands an existing map record to the base builder through setRDARecord; building returns whatever
 * the base builder's fetchResult yields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMap;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDAMapBuilderBbImpl extends RDARecordBuilder {

	public RDAMapBuilderBbImpl(IRDAMap objToBuild) {
		this.setRDARecord(objToBuild);
	}

	public IRDARecord buildRDARecord() {
		return fetchResult();
	}

}
