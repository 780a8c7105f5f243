package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAGridControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder for FDA Grid Control records.
 * IFDAGridControl
 */
public class FDAGridControlBuilderBbImpl extends FDARecordBuilder
{
	/**
	 * The given grid control becomes the builder's result, with no type-specific checks.
	 */
	public FDAGridControlBuilderBbImpl(IFDAGridControl xInfo)
	{
		setFDARecord( xInfo );
	}

	/**
	 *	Cast of protected fetchResult method to return a type specific FDARecord.
	 */
	private IFDAGridControl getFDAGridControl()
	{
		// Throws ClassCastException if the held record is not an IFDAGridControl.
		IFDAGridControl rval = (IFDAGridControl)fetchResult();
		return rval;
	}
	
	@Override public IFDARecord buildFDARecord()
	{
		// Returns the held record as is.
		IFDARecord ret = this.fetchResult();
		return ret;
	}

}
