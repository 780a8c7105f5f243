/*
 * Builder that stores the given text-segment record in its FDARecordBuilder base; buildFDARecord
 * and the private cast helper both return whatever fetchResult() yields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDATextSegment;


public class FDATextSegmentBuilderBbImpl extends FDARecordBuilder {

	public FDATextSegmentBuilderBbImpl(IFDATextSegment controlMdo) {
		setFDARecord(controlMdo);
	}

	private IFDATextSegment getFDATextSegment() {
		return (IFDATextSegment) fetchResult();
	}

	public IFDARecord buildFDARecord() {
		return fetchResult();
	}

}
