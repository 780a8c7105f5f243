/*
 * Builder over an existing BI control. The constructor hands the control to the FDARecordBuilder
 * base, and buildFDARecord returns whatever the base's fetchResult yields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABIControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDABIControlBuilderBbImpl extends FDARecordBuilder
{
	public FDABIControlBuilderBbImpl(IFDABIControl control)
	{
		super();
		setFDARecord((IFDARecord)control);
	}

	public IFDARecord buildFDARecord()
	{
		return fetchResult();
	}

}
