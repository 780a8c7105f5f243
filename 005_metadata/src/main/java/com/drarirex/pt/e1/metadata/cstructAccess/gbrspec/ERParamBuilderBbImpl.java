/*
 * Hands out event-rule parameters one at a time from an iterator and lets a DSO builder edit the
 * from object of the current parameter in place.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

import java.util.Iterator;

public class ERParamBuilderBbImpl implements IERParamBuilder
{
	private Iterator	paramItr;
	private IERParam		currentParam;
	
	public ERParamBuilderBbImpl(Iterator itr)
	{
		paramItr = itr;
	}

	public IERParam buildERParam()
	{
		// Must be called before createNewDSOBuilder or fetchResult, which both use the parameter
		// taken here; advancing past the end throws, as the Iterator contract gives.
		currentParam = (IERParam)paramItr.next();
		return currentParam;
	}

	public DSOBuilder createNewDSOBuilder()
	{
			return new DSOBuilderBbImpl(currentParam.getFromObject());
	}

	public void addDSOBJToStruct(DataStructObject inDSOBObj)
	{
		// do nothing here, since the DSO builder works directly on
		// the from object of the current parameter
	}

	public IERParam fetchResult()
	{
		return currentParam;
	}

}
