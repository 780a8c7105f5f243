/*
 * Builds an invoke GBR record through GBRInvokeCbImpl's factory, then fills it. Dispatch
 * parameters are appended to the record's parameter collection. A data structure object, usually
 * made with the builder from createNewBuilderForDSOBJ, is handed to the record through setDSOBJ,
 * which casts the built record to GBRInvokeCbImpl. buildGBRRecord must run before these calls.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IJdeDispatchParameterBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

public class GBRInvokeBuilderCbImpl extends GBRRecordBuilder implements IGBRInvokeBuilder {
    public IGBRRecord buildGBRRecord() {
        this.setGBRRecord(GBRInvokeCbImpl.myFactory.createGBRRecordCbImpl());
        return this.fetchResult();
    }

    private IGBRInvoke getGBRInvoke() {
        return (IGBRInvoke)this.fetchResult();
    }

    public IJdeDispatchParameterBuilder createJdeDispatchParameterBuilder() {
        // Returns a fresh builder for each call; its results are added with
        // addJdeDispatchParameterToCollection.
        return new JdeDispatchParameterBuilderCbImpl();
    }

    public void addJdeDispatchParameterToCollection(IJdeDispatchParameter settings) {
        // Appends to the built record's dispatch parameter collection, so parameters keep the
        // order of the calls.
        this.getGBRInvoke().getJdeDispParams().add(settings);
    }

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder#createNewBuilderForDSOBJ()
	 */
    
    public DSOBuilder createNewBuilderForDSOBJ() {
		// Returns a new DSOBuilderCbImpl for each call, so separate data structure objects do not
		// share builder state.
		return new DSOBuilderCbImpl();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder#setDSOBJ(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
	 */

	public void setDSOBJ(DataStructObject dso) {
		((GBRInvokeCbImpl)this.getGBRInvoke()).setDSObject(dso);
		
	}
}
