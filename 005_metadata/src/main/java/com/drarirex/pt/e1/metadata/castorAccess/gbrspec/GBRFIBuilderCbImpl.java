/*
 * Builds a form-interconnect GBR record and fills it in. buildGBRRecord creates the record through
 * GBRFormInterConnectCbImpl's factory and stores it in the inherited builder state. The other
 * methods read that record back through fetchResult and cast it, so buildGBRRecord must be called
 * before any of them.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRFIBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

public class GBRFIBuilderCbImpl extends GBRRecordBuilder implements IGBRFIBuilder {
    public IGBRRecord buildGBRRecord() {
        this.setGBRRecord(GBRFormInterConnectCbImpl.myFactory.createGBRRecordCbImpl());
        return this.fetchResult();
    }

    private IGBRFormInterConnect getGBRFI() {
        return (IGBRFormInterConnect)this.fetchResult();
    }

    public IERParamBuilder createERParamBuilder() {
        return new ERParamBuilderCbImpl();
    }

    public void addERParamToCollection(IERParam settings) {
        // Each parameter is appended to the record's live parameter collection, so the order of
        // calls sets the order of the parameters.
        this.getGBRFI().getParams().add(settings);
    }

    /**
     * Returns a fresh data structure builder whose result is meant to be passed to
     * setVersionDSOBJ.
     */
    public DSOBuilder createNewBuilderForVersionDSOBJ() {
		return new DSOBuilderCbImpl();
	}

	public void setVersionDSOBJ(DataStructObject dso) {
		((GBRFormInterConnectCbImpl)this.getGBRFI()).setVersionObject(dso);
		
	}
}
