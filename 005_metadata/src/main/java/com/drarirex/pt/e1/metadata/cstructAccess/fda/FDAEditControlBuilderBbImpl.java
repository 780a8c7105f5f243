package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder for FDA Edit Control records.
 * IFDAEditControl
 */
public class FDAEditControlBuilderBbImpl extends FDARecordBuilder
{
	/**
	 * The given record becomes the builder's result. No type-specific defaults or checks are
	 * applied.
	 */
	public FDAEditControlBuilderBbImpl(IFDAEditControl xInfo)
	{
		setFDARecord( xInfo );
	}

	/**
	 *	Cast of protected fetchResult method to return a type specific FDARecord.
	 */
	private IFDAEditControl getFDAEditControl()
	{
		// Throws ClassCastException if the held record is not an IFDAEditControl.
		IFDAEditControl rval = (IFDAEditControl)fetchResult();
		return rval;
	}
	
	@Override public IFDARecord buildFDARecord()
	{
		// Returns the held record as is. Nothing is validated or filled in at build time.
		IFDARecord ret = this.fetchResult();
		return ret;
	}

}
