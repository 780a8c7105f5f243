/*
 * Builder whose buildRDARecord stores a new, empty RDACellCbImpl in the base builder and returns
 * the base builder's result; getRDACell reads that result back as an IRDACell.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACell;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDACellBuilderCbImpl extends RDARecordBuilder {

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord() {
		setRDARecord(new RDACellCbImpl());
		return fetchResult();
	}

	private IRDACell getRDACell() {
		return (IRDACell) fetchResult();
	}
}
