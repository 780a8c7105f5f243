package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder for FDA HyperButton Control records.
 * IFDAHyperButtonControl
 */
public class FDAHyperButtonControlBuilderBbImpl extends FDARecordBuilder
{
	/**
	 * The given hyper button control becomes the builder's result. No defaults or checks are
	 * added.
	 */
	public FDAHyperButtonControlBuilderBbImpl(IFDAHyperButtonControl xInfo)
	{
		setFDARecord( xInfo );
	}

	/**
	 *	Cast of protected fetchResult method to return a type specific FDARecord.
	 */
	private IFDAHyperButtonControl getFDAHyperButtonControl()
	{
		// Throws ClassCastException if the held record is not an IFDAHyperButtonControl.
		IFDAHyperButtonControl rval = (IFDAHyperButtonControl)fetchResult();
		return rval;
	}
	
	@Override public IFDARecord buildFDARecord()
	{
		// Returns the held record unchanged, without type-specific validation.
		IFDARecord ret = this.fetchResult();
		return ret;
	}

}
