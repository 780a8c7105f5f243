/*
 * Builder for an object record that holds the given record and hands that same record back from
 * buildRDARecord through fetchResult.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAObject;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDAObjectBuilderBbImpl extends RDARecordBuilder {

	public RDAObjectBuilderBbImpl(IRDAObject rdaObj) {
		setRDARecord(rdaObj);
	}

	@Override
	public IRDARecord buildRDARecord() {
		return fetchResult();
	}
}
