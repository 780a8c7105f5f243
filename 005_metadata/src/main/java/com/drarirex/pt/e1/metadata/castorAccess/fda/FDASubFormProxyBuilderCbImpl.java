/*
 * Builder for subform proxy records: buildFDARecord makes a new, empty FDASubFormProxyCbImpl,
 * registers it with setFDARecord, and returns what the base builder's fetchResult yields.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy;

public class FDASubFormProxyBuilderCbImpl extends FDARecordBuilder {

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder#buildFDARecord()
	 */
	public IFDARecord buildFDARecord() {
		setFDARecord(new FDASubFormProxyCbImpl());
		return fetchResult();
	}
	
	private IFDASubFormProxy getFDASubFormProxy() {
		return (IFDASubFormProxy) fetchResult();
	}


}
