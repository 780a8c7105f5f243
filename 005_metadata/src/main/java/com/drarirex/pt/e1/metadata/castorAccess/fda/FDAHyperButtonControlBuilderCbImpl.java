package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder for hyperbutton control records
 * 
 * 
 */

public class FDAHyperButtonControlBuilderCbImpl extends FDARecordBuilder {

	/**
	 * Build the FDA Hyper Button Control metadata object in support of metaData
	 * creation
	 * 
	 * @return the built Hyper Button Control meta object
	 */
	public IFDARecord buildFDARecord() {
		// Each call installs a new, empty record as the builder's result and returns that same
		// record.
		setFDARecord(new FDAHyperButtonControlCbImpl());
		return fetchResult();
	}

	/**
	 * Method to return the instance of the built FDA hyperbutton control object
	 * as a type 'IFDAHyperButtonControl'
	 * 
	 * @return the built FDA Hyper Button Control metadata object
	 */
	private IFDAHyperButtonControl getFDAHyperButtonControl() {
		// The cast holds only after buildFDARecord has installed an FDAHyperButtonControlCbImpl.
		return (IFDAHyperButtonControl) fetchResult();
	}

}
