package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperitem;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Build the HyperItem metadata object in support of Metadata creation
 * 
 */
public class FDAHyperitemBuilderCbImpl extends FDARecordBuilder {

	/**
	 * Build the FDA HyperItem metadata object in support of Metadata creation
	 * 
	 * @return the built HyperItem meta object
	 */
	public IFDARecord buildFDARecord() {
		// Each call installs a new, empty hyperitem as the result and returns it.
		setFDARecord(new FDAHyperitemCbImpl());
		return fetchResult();
	}

	/**
	 * Method to return the instance of the built FDA HyperItem object as a
	 * type 'IFDAHyperitem'
	 * 
	 * @return the built FDA HyperItem metadata object
	 */
	private IFDAHyperitem getFDAHyperitem() {
		// The cast holds only after buildFDARecord has run.
		return (IFDAHyperitem) fetchResult();
	}

}
