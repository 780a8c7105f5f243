package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IJdeDispatchParameterBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

import java.util.Iterator;

/**
 * Hands out dispatch parameters one at a time from the supplied iterator. The most recent one is
 * kept as the current result.
 */
public class JdeDispatchParameterBuilderBbImpl implements IJdeDispatchParameterBuilder
{
	private Iterator        paramItr;
	private IJdeDispatchParameter  currentParam;

	public JdeDispatchParameterBuilderBbImpl(Iterator pParamItr)
	{
		paramItr = pParamItr;
	}

	/**
	*  Takes the next JdeDispatchParameter from the iterator.
	*
	*  @return the JdeDispatchParameter
	**/
	public IJdeDispatchParameter buildJdeDispatchParameter()
	{
		// An exhausted iterator throws NoSuchElementException. An element that is not an
		// IJdeDispatchParameter fails the cast.
		currentParam = (IJdeDispatchParameter) paramItr.next();
		return currentParam;
	}

   
  /**
     Fetches the result of building the object at the current
     pointer index.

     @return The resulting IJdeDispatchParameter.
  */
  public IJdeDispatchParameter fetchResult()
  {
    return currentParam;
  }

    public DSOBuilder createNewDSOBuilder() {
        // Valid only after buildJdeDispatchParameter has run. Before that the current parameter is
        // null and this throws NullPointerException.
        return new DSOBuilderBbImpl(fetchResult().getParam().getFromObject());
    }

    public void addDSOBJToStruct(DataStructObject pDSO)
    {
    }
}
