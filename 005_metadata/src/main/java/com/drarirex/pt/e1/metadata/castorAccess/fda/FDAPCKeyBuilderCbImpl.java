package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAPCKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Build the PC Key metadata object in support of Metadata creation
 * 
 */
public class FDAPCKeyBuilderCbImpl extends FDARecordBuilder {

	/**
	 * Build the PC Key metadata object in support of Metadata creation
	 * 
	 * @return the built PCKey meta object
	 */
	public IFDARecord buildFDARecord() {
		// Each call installs a new, empty PC key record as the result and returns it.
		setFDARecord(new FDAPCKeyCbImpl());
		return fetchResult();
	}

	/**
	 * Method to return the instance of the built PC Key metadata object as a
	 * type 'IFDAPCKey'
	 * 
	 * @return the built PC Key metadata object
	 */
	private IFDAPCKey getFDAPCKey() {
		// The cast holds only after buildFDARecord has installed an FDAPCKeyCbImpl.
		return (IFDAPCKey) fetchResult();
	}

}
