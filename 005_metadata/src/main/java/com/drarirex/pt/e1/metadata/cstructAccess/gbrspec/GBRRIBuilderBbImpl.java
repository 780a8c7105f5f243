/*
 * Builds over an existing report-interconnect record rather than assembling one. The record goes
 * to the base builder, and child builders for its ER parameters and its version data structure are
 * made over the record's own objects. For that reason the add and set callbacks that would store
 * built children do nothing.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRIBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

public class GBRRIBuilderBbImpl extends GBRRecordBuilder implements IGBRRIBuilder {
	
	public GBRRIBuilderBbImpl(IGBRReportInterConnect gbr_ri){
		setGBRRecord(gbr_ri);
	}
	
	private IGBRReportInterConnect getGBRRI(){
		return (IGBRReportInterConnect) fetchResult();
	}
	
	public IGBRRecord buildGBRRecord() {
		return fetchResult();
	}
	
    public IERParamBuilder createERParamBuilder() {
    	IGBRReportInterConnect gbr_ri = getGBRRI();
        // Each call gets a new iterator from the record's parameters, so the returned builder
        // starts from the first parameter.
        IERParamBuilder erpbuilder = new ERParamBuilderBbImpl(gbr_ri.getParams().iterator());
        return erpbuilder;
    }
    public void addERParamToCollection(IERParam param) {
    	// no-op
    }

    
    public DSOBuilder createNewBuilderForVersionDSOBJ() {
    	IGBRReportInterConnect gbr_ri = getGBRRI();
        // Wraps the record's current version object instead of creating a new one.
        DSOBuilder newvobuilder = new DSOBuilderBbImpl(gbr_ri.getVersionObject());
        return newvobuilder;
    }

    public void setVersionDSOBJ(DataStructObject vo) {
    	// no-op
	}
    
}//end
