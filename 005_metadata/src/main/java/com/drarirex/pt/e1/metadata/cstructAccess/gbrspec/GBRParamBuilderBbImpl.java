/*
 * Steps through an iterator of already-parsed parameter objects: each build call advances to the
 * next one, and the other calls act on that current parameter.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.metadata.cstructAccess.DSItemBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.DSItemBuilderBbImpl;

import java.util.Iterator;

public class GBRParamBuilderBbImpl implements IGBRParamBuilder {
	
	
	private Iterator paramItr;
	private GBRParamBbImpl currentParam;
	
	public GBRParamBuilderBbImpl(Iterator paramItr){
		this.paramItr = paramItr;
	}
	
	public IGBRParam buildGBRParam() {
		// The cast requires the iterator to yield GBRParamBbImpl objects, and next() throws once
		// the iterator is exhausted.
		currentParam = (GBRParamBbImpl) paramItr.next();
		return currentParam;
	}

	public IGBRParam fetchResult() {
		return currentParam;
	}

    /**
     * Call only after buildGBRParam, since currentParam is null before then.
     */
    public DSItemBuilder createDSItemBuilder() {
        return new DSItemBuilderBbImpl((DSItemBbImpl)currentParam.getDsItem());
    }
    
    public void setDSItemInParam(IDSItem ds) {
    }

}
