package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IJdeDispatchParameterBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

public class JdeDispatchParameterBuilderCbImpl implements IJdeDispatchParameterBuilder{
	private JdeDispatchParameterCbImpl builtParam;
	
	public JdeDispatchParameterBuilderCbImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IJdeDispatchParameterBuilder#buildJdeDispatchParameter()
	 */
	public IJdeDispatchParameter buildJdeDispatchParameter() {
		// Each call replaces the held parameter. fetchResult() returns only the most recent one,
		// or null before the first call.
		builtParam = new JdeDispatchParameterCbImpl();
		return builtParam;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IJdeDispatchParameterBuilder#fetchResult()
	 */
	public IJdeDispatchParameter fetchResult() {
		return builtParam;
	}
	
	/**
	 * Creates a new DSOBuilder implementation
	 * that builds the DataStructObject Parameter
	 * for this.fetchResult()
	 * @return a new DSOBuilder
	 */
	public DSOBuilder createNewDSOBuilder(){
		// Each call gives a fresh DSOBuilder. Its product is handed to addDSOBJToStruct, which
		// needs buildJdeDispatchParameter() to have run first.
		return new DSOBuilderCbImpl();
	}
	
	/**
	 * Sets the parameter of the IJdeDispatchParameter being built
	 * by this builder from the specified DataStructObject.
	 * 
	 * @param dstObj The DataStructObject to set the parameter from
	 */
	public void addDSOBJToStruct(DataStructObject dstObj){
		((ERParamCOMCbImpl)fetchResult().getParam()).setFromObject(dstObj);
	}
}
