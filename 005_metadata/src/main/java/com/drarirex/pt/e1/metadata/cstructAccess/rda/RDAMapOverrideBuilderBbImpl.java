/*
 * Gives an existing override record to the base builder through setRDARecord; buildRDARecord
 * returns what the base builder's fetchResult yields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDAMapOverrideBuilderBbImpl extends RDARecordBuilder {

	public RDAMapOverrideBuilderBbImpl(IRDAMapOverride objToBuild) {
		this.setRDARecord(objToBuild);
	}

	public IRDARecord buildRDARecord() {
		return fetchResult();
	}

}
