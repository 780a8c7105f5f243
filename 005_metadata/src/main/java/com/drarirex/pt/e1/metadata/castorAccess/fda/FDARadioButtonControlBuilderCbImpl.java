/*
 * Builder that creates a new, empty FDARadioButtonControlCbImpl, hands it to the base
 * FDARecordBuilder through setFDARecord, and returns what fetchResult gives back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDARadioButtonControlBuilderCbImpl extends FDARecordBuilder {

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder#buildFDARecord()
	 */
	public IFDARecord buildFDARecord() {
		setFDARecord(new FDARadioButtonControlCbImpl());
		return fetchResult();
	}

}
