package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder for FDA Form records.
 * IFDAForm
 */
public class FDAFormBuilderBbImpl extends FDARecordBuilder
{
	/**
	 * The given form becomes the builder's result. No defaults or checks are applied.
	 */
	public FDAFormBuilderBbImpl(IFDAForm xInfo)
	{
		setFDARecord( xInfo );
	}

	/**
	 *	Cast of protected fetchResult method to return a type specific FDARecord.
	 */
	private IFDAForm getFDAForm()
	{
		// Throws ClassCastException if the held record is not an IFDAForm.
		IFDAForm rval = (IFDAForm)fetchResult();
		return rval;
	}
	
	@Override public IFDARecord buildFDARecord()
	{
		// Returns the held record unchanged.
		IFDARecord ret = this.fetchResult();
		return ret;
	}

}
