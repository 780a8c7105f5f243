/*
 * Builder for ERParamCbImpl that creates the parameter first and then attaches a data structure
 * object produced by a separate DSOBuilder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

public class ERParamBuilderCbImpl implements IERParamBuilder {

    private ERParamCbImpl builtParam;

	public IERParam buildERParam() {
		 builtParam = new ERParamCbImpl();
		return builtParam;
	}

	public DSOBuilder createNewDSOBuilder() {
		return new DSOBuilderCbImpl();
	}

	/**
	 * buildERParam must run first; until then builtParam is null and this call fails with a
	 * NullPointerException.
	 */
	public void addDSOBJToStruct(DataStructObject frmObj) {
		builtParam.setFromObject(frmObj);
	}

	public IERParam fetchResult() {		
		return builtParam;
	}
}
